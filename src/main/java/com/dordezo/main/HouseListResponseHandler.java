/*
 * Handles the JSON reply for one page of the home house list and writes the result into
 * HomeListFragment's items, adapter, list view and empty layout. showDialog decides how progress
 * and errors show: the empty layout's loading and error views when true, a toast when false.
 * pageNo 1 clears existing items first, so later pages append. Every path through the failure and
 * success callbacks calls stopLoading so pull-up loading can resume.
 */
package com.dordezo.main;

import android.widget.Toast;

import com.dordezo.model.HouseListing2;
import com.dordezo.utils.ResponseChecker;
import com.dordezo.widgets.MAlertDialog;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

final class HouseListResponseHandler extends JsonHttpResponseHandler {

	final HomeListFragment fragment;

	private final boolean showDialog;
	/**
	 * Page number this request asked for; only 1 resets the list.
	 */
	private final int pageNo;

	HouseListResponseHandler(HomeListFragment fragment, boolean showDialog, int pageNo) {
		super();
		this.fragment = fragment;
		this.showDialog = showDialog;
		this.pageNo = pageNo;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (showDialog) {
			// Only dialog mode shows the empty layout's loading view.
			fragment.emptyLayout.showLoading();
		}
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		fragment.stopLoading();// 加载完成，调用此方法，恢复上拉加载
		// A failed request without dialog mode keeps the current list and only toasts; the
		// getActivity check skips the toast once the fragment is detached.
		if(! showDialog){
			if (fragment.getActivity() != null) {
				Toast.makeText(fragment.getActivity(), "网络不给力", Toast.LENGTH_LONG).show();
			}
			return;
		}
		// Reached only in dialog mode, replacing the loading view shown in onStart.
		fragment.emptyLayout.showError();
	};

	@Override
	public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) {
		if(showDialog){
			fragment.emptyLayout
					.showError();
		}else if (fragment.getActivity() != null) {
			Toast.makeText(fragment.getActivity(), "网络不给力", Toast.LENGTH_LONG).show();
		}
		fragment.stopLoading();// 加载完成，调用此方法，恢复上拉加载
	};

	@Override
	public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
		// 获取数据响应成功
		if (ResponseChecker.isResponseError(response)) {
			// 解析总页数
			fragment.numFound = response.optString("numFound");

			// First page: old rows are dropped and the banner re-attached before new rows are
			// added.
			if (pageNo == 1) {
				fragment.items.clear();
				fragment.adapter.notifyDataSetChanged();
				fragment.bannerLayout.attachTo(fragment.listView);
			}

			// 解析房间列表
			ArrayList<HouseListing2> data = HouseListing2
					.parseList(response);
			// 无结果
			if (data.size() == 0) {
				// An empty page turns off pull-up loading so no further page is requested; e.g.
				// page 3 returning 0 rows leaves pages 1 and 2 shown.
				fragment.listView.setPullLoadEnable(false);
				fragment.stopLoading();// 加载完成，调用此方法，恢复上拉加载
			}
			// 有结果
			else {
				fragment.listView.setPullLoadEnable(true);
				fragment.items.addAll(data);
				fragment.adapter.notifyDataSetChanged();
				fragment.stopLoading();// 加载完成，调用此方法，恢复上拉加载
			}
		}
		// 获取数据失败
		else {
			// When ResponseChecker.isResponseError returns false, pull-up loading stays enabled so
			// the user can pull again.
			fragment.listView.setPullLoadEnable(true);

			fragment.emptyLayout
					.showEmpty();// 读取失败又显示出来了
			fragment.stopLoading();// 加载完成，调用此方法，恢复上拉加载

			// 弹出登录失败，emsg错误信息
			if (fragment.getActivity() != null) {
				MAlertDialog errdialog = new MAlertDialog(fragment.getActivity());
				// Shows the reply's emsg text; an absent key gives an empty message.
				errdialog.create().setMessage(response.optString("emsg")).show();
			}
		}
	}
}
