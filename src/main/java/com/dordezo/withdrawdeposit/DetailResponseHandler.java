/*
 * Loads the account history for the Detail screen: shows a loading dialog on start, and on success
 * turns each docs entry into a DetailAccountIncome row for the pull-to-refresh list. Code 0 means
 * data and code 1 swaps in the empty-state layout; any other code only dismisses the dialog. Both
 * failure paths and the code-0 path end the pull-to-refresh animation.
 */
package com.dordezo.withdrawdeposit;

import android.widget.ImageView;
import android.widget.Toast;

import com.dordezo.adapter.DetailAccountAdapter;
import com.dordezo.main.R;
import com.dordezo.model.DetailAccountIncome;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DetailResponseHandler extends JsonHttpResponseHandler {
    final Detail detail;

    DetailResponseHandler(Detail detail) {
        this.detail = detail;

    }

	@Override
	public void onStart() {
		super.onStart();
		// The dialog is stored on Detail so the failure and success callbacks can dismiss it.
		detail.loadingDialog = LoadingDialogFactory.showLoadingDialog(detail, "获取中...");
		detail.loadingDialog.show();

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		detail.loadingDialog.dismiss();
		detail.billListView.onRefreshComplete();
		// Status 0 means no HTTP response arrived, so only connection failures get the network
		// toast; other failures show nothing.
		if (statusCode == 0) {
			Toast.makeText(detail, "网络不给力啊", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		detail.loadingDialog.dismiss();
		detail.billListView.onRefreshComplete();
		if (statusCode == 0) {
			Toast.makeText(detail, "网络不给力啊", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject resultResponse) {
		super.onSuccess(statusCode, headers, resultResponse);
		detail.loadingDialog.dismiss();
		if (resultResponse.optInt("code") == 0) {
			WindowUtils.applyWindowStyle(true, detail);
			try {
				List<DetailAccountIncome> list = new ArrayList<>();
				DetailAccountAdapter accountAdapter = new DetailAccountAdapter(detail, list);
				JSONArray array = resultResponse.getJSONArray("docs");
				for (int i = 0; i < array.length(); ++i) {
					JSONObject jsonObject = array.getJSONObject(i);
					DetailAccountIncome accountIncome = new DetailAccountIncome();
					// Each entry's creationDate, amount, type, rentFee and dipositFee go into
					// Detail's dateFrom, dateTo, orderNo, title and sortOrder. These are
					// overwritten on every entry and keep the last entry's values afterwards.
					// getString throws on a missing key, which aborts the whole list.
					detail.dateFrom = jsonObject.getString("creationDate");//时间
					detail.dateTo = jsonObject.getString("amount");
					detail.orderNo = jsonObject.getString("type");
					detail.title = jsonObject.getString("rentFee");  //租金：
					detail.sortOrder = jsonObject.getString("dipositFee");  //押金：

					// The entry type picks the row. DRAW and ATM are outgoing rows with a minus
					// amount, INCOME is a rent row, and AWARD and UNDRAW are incoming rows with a
					// plus tag; any other type adds no row.
					if (detail.orderNo.equals("DRAW")) {
						accountIncome.setType(1);
						accountIncome.setStatus(R.drawable.out);
						accountIncome.setExtra(detail.dateFrom);
						accountIncome.setDateRange("-");
						accountIncome.setPayer("提现");
						accountIncome.setTitle("-" + detail.dateTo);	
						list.add(accountIncome);

					}
					if (detail.orderNo.equals("ATM")) {
						accountIncome.setType(1);
						accountIncome.setStatus(R.drawable.out);
						accountIncome.setExtra(detail.dateFrom);
						accountIncome.setDateRange("-");
						accountIncome.setPayer("转入银行卡");
						accountIncome.setTitle("-" + detail.dateTo);
                        list.add(accountIncome);
					}
					if (detail.orderNo.equals("INCOME")) {
						// A deposit of "0" shows rent only; any other deposit string, e.g. "200",
						// also fills the deposit label and amount.
						if(detail.sortOrder.equals("0")){
							accountIncome.setType(0);
							accountIncome.setIcon(R.drawable.income);
							accountIncome.setTime(detail.dateFrom);
							accountIncome.setLine("-");
							accountIncome.setIncome("租金收入");
							accountIncome.setMoney("+" + detail.dateTo);
							accountIncome.setRent("租金:");
							accountIncome.setRentMoney(detail.title);
							list.add(accountIncome);
						}else{
							accountIncome.setType(0);
							accountIncome.setIcon(R.drawable.income);
							accountIncome.setTime(detail.dateFrom);
							accountIncome.setLine("-");
							accountIncome.setIncome("租金收入");
							accountIncome.setMoney("+" + detail.dateTo);
							accountIncome.setDeposit("押金:");
							accountIncome.setDepositMoney(detail.sortOrder);
							accountIncome.setRent("租金:");
							accountIncome.setRentMoney(detail.title);
							list.add(accountIncome);
						}
						
					}
					if (detail.orderNo.equals("AWARD")) {
						accountIncome.setType(1);
						accountIncome.setStatus(R.drawable.income);
						accountIncome.setExtra(detail.dateFrom);
						accountIncome.setDateRange("-");
						accountIncome.setPayer("现金奖励");
						accountIncome.setTag("+" + detail.dateTo);
						list.add(accountIncome);
					}
					if (detail.orderNo.equals("UNDRAW")) {
						accountIncome.setType(1);
						accountIncome.setStatus(R.drawable.income);
						accountIncome.setExtra(detail.dateFrom);
						accountIncome.setDateRange("-");
						accountIncome.setPayer("提现退款");
						accountIncome.setTag("+" + detail.dateTo);
						list.add(accountIncome);
					}
				}
				// A new adapter is set on every successful load, so a pull-to-refresh replaces the
				// earlier rows rather than appending to them.
				detail.billListView.setAdapter(accountAdapter);
				accountAdapter.notifyDataSetChanged();
				detail.billListView.onRefreshComplete();
			} catch (JSONException e) {
				// A parse error leaves the list's adapter unchanged, stops the refresh and shows a
				// parse-failure toast.
				e.printStackTrace();
				detail.billListView.onRefreshComplete();
				Toast.makeText(detail, "数据解析失败", Toast.LENGTH_SHORT).show();
			}
		} else if (resultResponse.optInt("code") == 1) {
            // Replacing the content view removes the list; the back icon on the new layout is
            // wired to close the screen.
            detail.setContentView(R.layout.detail_no);
            WindowUtils.applyWindowStyle(true, detail);
            ImageView back = (ImageView) detail.findViewById(R.id.iv_detail_no_btn);
            back.setOnClickListener(new NoDataBackClickListener(this));
        }
	}
}
