/*
 * Updates the personal-info row of StepTwoLandlordAffirm from a profile reply. On the
 * isResponseError-true path it parses ContractStatus into landlordInfo, shows renterName and marks
 * the state as set in the pay_have_set colour. Otherwise it shows the pending label, the default
 * personal_info text and the server's emsg.
 */
package com.dordezo.ui.sign;

import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.model.ContractStatus;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class PersonalInfoResponseHandler extends JsonHttpResponseHandler
{
  final StepTwoLandlordAffirm affirm;

  PersonalInfoResponseHandler(StepTwoLandlordAffirm affirm)
  {
    this.affirm = affirm;
  }

  @Override
  public final void onStart()
  {
    super.onStart();
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response)
  {
    // Only status code 0 produces a toast; any other JSON failure passes silently.
    if (statusCode == 0)
      Toast.makeText(affirm, "网络不太给力！", Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, JSONObject response)
  {
    if (ResponseChecker.isResponseError(response))
    {
      affirm.landlordInfo = ContractStatus.parse(response);
      affirm.personalInfo.setText(affirm.landlordInfo.renterName);
      affirm.personalState.setTextColor(affirm.getResources().getColor(R.color.pay_have_set));
      affirm.personalState.setText("已设置");
    }
    else
    {
      affirm.personalState.setText("待完善");
      affirm.personalInfo.setText(affirm.getResources().getString(R.string.personal_info));
      try
      {
        // getString throws when emsg is missing; the exception is only printed, and the labels set
        // just above stay in place.
        Toast.makeText(affirm, response.getString("emsg"), Toast.LENGTH_LONG).show();
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
  }
}
