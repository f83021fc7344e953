/*
 * Sends the move-in (checkin) request for the contract shown on holder.live. It posts the user id,
 * token and contract code through HttpHelper with a progress message, and MoveInSuccessCallback
 * handles the reply.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.GlobalApplication;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

final class CheckinClickListener implements View.OnClickListener
{
  final AgreeToLiveClickListener holder;

  CheckinClickListener(AgreeToLiveClickListener holder)
  {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view)
  {
    // The application object supplies the session uid and token; the cast requires the app to run
    // as GlobalApplication.
    GlobalApplication application = (GlobalApplication)holder.live.getApplication();
    RequestParams params = new RequestParams();
    params.put("uid", application.getUid());
    params.put("token", application.getToken());
    params.put("contract_code", holder.live.contractCode);
    HttpHelper.post(holder.live, "https://api.app.example/contract/checkin", params, "处理中...", new MoveInSuccessCallback(this));
  }
}
