/*
 * Handles the HTTP reply to a village keyword search. On success it parses the JSON into HouseItem
 * entries and rebuilds the result list with a new SearchAddressAdapter. It then gives the adapter
 * the query that produced the reply and sets a layout animation on the list.
 */
package com.dordezo.newcontract;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.dordezo.adapter.SearchAddressAdapter;
import com.dordezo.main.R;
import com.dordezo.model.HouseItem;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

// android-async-http 请求回调类
final class VillageSearchResponseHandler extends JsonHttpResponseHandler {

	final VillageSearchWatcher watcher;

	/**
	 * The text that started this request, kept so the adapter gets the matching keyword.
	 */
	private final CharSequence query;

	VillageSearchResponseHandler(VillageSearchWatcher watcher,
			CharSequence query) {
		this.watcher = watcher;
		this.query = query;
	}

	@Override
	public final void onFinish() {}

	// 解析查询到的小区结果，并通过适配器显示在小区列表中
	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// The old list object is emptied before being replaced by the parsed one. Each success
		// replaces the list, so whichever response arrives last is shown.
		watcher.village.villages.clear();

		watcher.village.villages = HouseItem.parseList(response);

		Animation am = AnimationUtils.loadAnimation(watcher.village,
				R.anim.seacher_list_anim);

		LayoutAnimationController lac = new LayoutAnimationController(am);

		// Order 0 animates the children in their normal order. A delay of 0.2 starts each child a
		// fifth of the animation's duration after the one before.
		lac.setOrder(0);

		lac.setDelay(0.2f);

		watcher.village.villageAdapter = new SearchAddressAdapter(
				watcher.village, watcher.village.villages);

		watcher.village.resultList
				.setAdapter(watcher.village.villageAdapter);

		watcher.village.villageAdapter.setKeyword(query
				.toString());

		watcher.village.villageAdapter
				.notifyDataSetChanged();

		watcher.village.resultList.setLayoutAnimation(lac);

	}

	/**
	 * Failures do nothing, so the previous results stay on screen.
	 */
	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {}
	
}
