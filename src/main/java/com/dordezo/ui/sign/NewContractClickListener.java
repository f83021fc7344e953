/*
 * Starts NewCreateSignContract for the host's contractId with request code 12, so the result comes
 * back to OfflinePaymentDetail.onActivityResult.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.newcontract.NewCreateSignContract;

final class NewContractClickListener implements View.OnClickListener {

	final OfflinePaymentDetail offlineDetail;

	NewContractClickListener(OfflinePaymentDetail host) {
		this.offlineDetail = host;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(offlineDetail, NewCreateSignContract.class);
		intent.putExtra("contract_id", offlineDetail.contractId);
		offlineDetail.startActivityForResult(intent, 12);
		offlineDetail.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
