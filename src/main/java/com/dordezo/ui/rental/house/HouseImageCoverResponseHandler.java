package com.dordezo.ui.rental.house;

import android.widget.Toast;

import com.dordezo.model.OptionItem;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

/**
 * Moves the picture at position to index 0, making it the cover. For example, position 3 of
 * [a,b,c,d] gives [d,a,b,c]. The browser then shows the list afresh from the cover.
 */
final class HouseImageCoverResponseHandler implements JsonCallback {
	final HouseImageBrowse browse;
	private final int position;

	HouseImageCoverResponseHandler(HouseImageBrowse browse, int position) {
		super();
		this.browse = browse;
		this.position = position;
	}

	@Override
	public final void handle(JSONObject response) {
		OptionItem model = browse.app.houseList.get(position);
		browse.app.houseList.remove(position);
		browse.app.houseList.add(0, model);
		browse.pagerAdapter = new ImageBrowsePagerAdapter(browse);
		browse.viewPager.setAdapter(browse.pagerAdapter);
		browse.titleView.setText("1/" + browse.app.houseList.size());
		browse.imageIndex = 0;
		Toast.makeText(browse, "设置封面图片成功！", Toast.LENGTH_SHORT).show();
	}
}
