/*
 * Shows the balance bill in a pull-to-refresh list. onCreate looks up the views and the
 * application object, then loadBalanceBill posts uid and token and leaves the reply to
 * DetailResponseHandler. RefreshListener is attached for pull gestures. loadBalanceBill is
 * package-visible and final, so the same-package refresh listener built with this activity can
 * issue the request again.
 */
package com.dordezo.withdrawdeposit;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

public class Detail extends Activity implements View.OnClickListener {

	PullToRefreshListView billListView;
	private ImageView backButton;
	String orderNo;
	String title;
	String dateFrom;
	String dateTo;
	Dialog loadingDialog;
	private GlobalApplication globalApp;
	String sortOrder;

	/**
	 * Uses the plain request variant with no progress message, unlike the other screens, so a
	 * refresh shows no blocking dialog.
	 */
	final void loadBalanceBill() {
		RequestParams params = new RequestParams();
		params.put("uid", globalApp.getUid());
		params.put("token", globalApp.getToken());
		HttpHelper.request("https://api.app.example/credit/balanceBill", params, new DetailResponseHandler(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_detail_btn:
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_account);
		
		billListView = (PullToRefreshListView) findViewById(R.id.lv_detail);
		backButton = (ImageView) findViewById(R.id.iv_detail_btn);
		// globalApp must be assigned before loadBalanceBill, which reads uid and token from it.
		globalApp = (GlobalApplication) this.getApplication();
		this.loadBalanceBill();
		
		backButton.setOnClickListener(this);
		billListView.setOnRefreshListener(new RefreshListener(this));
		WindowUtils.setup(true, this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
