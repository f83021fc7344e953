/*
 * Positive-button action of the cancel-contract confirmation. It creates a loading dialog and
 * gathers the uid, token and the activity's contractCode. It then posts them to the close-contract
 * endpoint through HttpHelper.postQuiet, and CloseContractResponseHandler does all result handling
 * and dismisses the dialog.
 */
package com.dordezo.ui.sign;

import android.app.Dialog;
import android.view.View;

import com.dordezo.main.GlobalApplication;
import com.dordezo.utils.HttpHelper;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.RequestParams;

final class ConfirmCancelClickListener implements View.OnClickListener
{
  final CancelContractClickListener parent;

  ConfirmCancelClickListener(CancelContractClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(View view)
  {
    GlobalApplication application = (GlobalApplication)parent.affirm.getApplication();
    Dialog dialog = LoadingDialogFactory.showLoadingDialog(parent.affirm, "处理中...");
    // The dialog cannot be cancelled by the user while the request runs; only the response handler
    // dismisses it.
    dialog.setCancelable(false);
    RequestParams params = new RequestParams();
    params.put("uid", application.getUid());
    params.put("token", application.getToken());
    params.put("contract_code", parent.affirm.contractCode);
    HttpHelper.postQuiet("https://api.app.example/contract/CloseContract", params, new CloseContractResponseHandler(this, dialog));
  }
}
