/*
 * Watches the village search field. It toggles a clear icon on the field's right side and, for
 * each non-empty change, sends a keyword request whose reply VillageSearchResponseHandler shows in
 * the result list.
 */
package com.dordezo.newcontract;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dordezo.utils.AppStringUtils;
import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

// TextWatcher 小区关键词自动补全
final class VillageSearchWatcher implements TextWatcher {

	final NewSelectVillage village;

	// 为 true 时搜索框内未显示清除图标
	private boolean clearIconHidden;

	VillageSearchWatcher(NewSelectVillage village) {
		this.village = village;
		clearIconHidden = true;
	}

	// 若搜索框中有输入，在搜索框右侧显示清除图标；输入清空时移除图标
	@Override
	public final void afterTextChanged(Editable s) {
		if (TextUtils.isEmpty(s)) {
			// The flag makes the drawables change only when the empty/non-empty state flips, not
			// on every keystroke.
			if (!clearIconHidden) {

				village.searchEdit.setCompoundDrawablesWithIntrinsicBounds(null,
						null, null, null);

				clearIconHidden = true;

			}
		} else {
			if (clearIconHidden) {
				village.searchEdit.setCompoundDrawablesWithIntrinsicBounds(null,
						null, village.clearIcon, null);

				clearIconHidden = false;

			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	// 小区关键词自动补全
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

		// Empty text sends nothing and leaves the current results in place. Every other change
		// sends its own request.
		if (!AppStringUtils.isEmpty(s.toString())) {
			RequestParams params = new RequestParams();

			// Spaces become "%20" before the value is added to the parameters; "cid" is always the
			// same fixed value.
			params.put("kn", s.toString().replaceAll(" ", "%20"));
			params.put("cid", "110000");

			HttpHelper
					.sendRequest("http://api.rental.example/sell/getcom",
							params, new VillageSearchResponseHandler(this, s));

		}
	}
	
}
