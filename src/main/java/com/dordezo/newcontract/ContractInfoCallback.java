/*
 * Applies a server reply describing an existing contract to the NewCreateSignContract screen.
 * House images are appended to the shared app.houseList, and the preview pager then gets a new
 * adapter. Each field is copied into app.contractInfo and into a same-named field on the screen.
 * Each summary row's checkbox and text show whether that row's fields are filled. The owner card,
 * payment-plan, start-date and branch values are stored without updating any row.
 */
package com.dordezo.newcontract;

import android.text.TextUtils;

import com.dordezo.adapter.NewHousePreviewAdapter;
import com.dordezo.model.OptionItem;
import com.dordezo.utils.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房屋信息请求成功的回调
 */
final class ContractInfoCallback implements JsonCallback {

	/**
	 * 外部类对象
	 */
	final NewCreateSignContract contract;

	/**
	 * 有参数的构造
	 * 
	 * @param contractArg
	 *            外部类对象
	 */
	ContractInfoCallback(NewCreateSignContract contractArg) {

		this.contract = contractArg;
	}

	@Override
	public final void handle(JSONObject json) {
		// A missing or malformed "imgs" array throws JSONException, which skips the rest of the
		// images but not the field copying below.
		try {
			JSONArray imgs = json.getJSONArray("imgs");
			OptionItem op = null;
			for (int i = 0; i < imgs.length(); i++) {
				op = new OptionItem();
				JSONObject jo = imgs.getJSONObject(i);
				op.label = jo.optString("id");
				// Every backslash is removed from the path; label carries the image id, and each
				// item starts out selected.
				op.value = jo.optString("path").replace("\\", "");
				op.selected = true;
				// Items are appended to whatever app.houseList already holds.
				contract.app.houseList.add(op);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The pager gets a new NewHousePreviewAdapter only when the list holds at least one image;
		// otherwise the old adapter stays in place.
		if (contract.app.houseList.size() != 0) {
			// 刷新房屋图片预览
			contract.previewAdapter.notifyDataSetChanged();
			contract.previewAdapter = new NewHousePreviewAdapter(
					contract);
			contract.picturePager.setAdapter(contract.previewAdapter);
			
		}

		// 房屋信息--小区名称和编码
		contract.app.contractInfo.community.communityName = json
				.optString("community_name");
		// Each value is also kept in the screen's own field, which RestoreAndExitClickListener writes
		// back. optString yields "" for a missing key, so an empty string means absent.
		contract.communityName = contract.app.contractInfo.community.communityName;
		contract.app.contractInfo.community.communityCode = json
				.optString("community_code");
		contract.communityCode = contract.app.contractInfo.community.communityCode;
		// 判断房屋信息是否完整
		if (!TextUtils.isEmpty(contract.app.contractInfo.community.communityName)) {
			contract.houseCheck.setChecked(true);
			contract.houseText.setText("小区名称:"
					+ contract.app.contractInfo.community.communityName);
		} else {
			contract.houseCheck.setChecked(false);
			contract.houseText.setText("选择您要发布的房屋的小区名称");
		}
		// 租金信息--租金和整租合租
		contract.app.contractInfo.entireRent = json
				.optString("entire_rent");
		contract.entireRent = contract.app.contractInfo.entireRent;
		// Any entireRent other than "1", including an absent one, is labelled 合租.
		String type = contract.app.contractInfo.entireRent.equals("1") ? "整租"
				: "合租";
		contract.app.contractInfo.rentPrice = json
				.optString("rent_price_month");
		contract.rentPrice = contract.app.contractInfo.rentPrice;
		// 判断租金信息是否完整
		if (!TextUtils.isEmpty(contract.app.contractInfo.rentPrice)) {
			contract.priceCheck.setChecked(true);
			contract.priceText.setText("租金:"
					+ contract.app.contractInfo.rentPrice
					+ "元 租住类型:" + type);
		} else {
			contract.priceCheck.setChecked(false);
			contract.priceText.setText("请尝试从我们建议的价格开始");
		}
		// 房源业主信息--业主姓名和业主手机
		contract.app.contractInfo.ownerName = json
				.optString("owner_name");
		contract.ownerName = contract.app.contractInfo.ownerName;
		contract.app.contractInfo.ownerMobile = json
				.optString("owner_mobile");
		contract.ownerMobile = contract.app.contractInfo.ownerMobile;
		// 判断业主信息是否完整
		if (!TextUtils.isEmpty(contract.app.contractInfo.ownerName)
				&& !TextUtils.isEmpty(contract.app.contractInfo.ownerMobile)) {
			contract.ownerCheck.setChecked(true);
			contract.ownerText
					.setText(contract.app.contractInfo.ownerName
							+ " "
							+ contract.app.contractInfo.ownerMobile);
		} else {
			contract.ownerCheck.setChecked(false);
			contract.ownerText.setText("设置您租的房源的业主信息");
		}
		// 业主身份证--身份证发证日期和身份证号
		contract.app.contractInfo.ownerCardIssue = json
				.optString("owner_card_issue");
		contract.ownerCardIssue = contract.app.contractInfo.ownerCardIssue;
		contract.app.contractInfo.ownerCardNo = json
				.optString("owner_card_no");
		contract.ownerCardNo = contract.app.contractInfo.ownerCardNo;
		// 期数信息--已付出期数、租期、支付方式
		contract.app.contractInfo.paidPlan = json
				.optString("paid_num");
		contract.paidPlan = contract.app.contractInfo.paidPlan;
		contract.app.contractInfo.rentPeriod = json
				.optString("rent_period");
		contract.rentPeriod = contract.app.contractInfo.rentPeriod;
		contract.app.contractInfo.depositMonth = json
				.optString("deposit_month");
		contract.depositMonth = contract.app.contractInfo.depositMonth;
		contract.app.contractInfo.periodMonth = json
				.optString("period_month");
		contract.periodMonth = contract.app.contractInfo.periodMonth;
		// 起始时间
		contract.app.contractInfo.rentBeginDate = json
				.optString("check_in_date");
		contract.rentBeginDate = contract.app.contractInfo.rentBeginDate;

		// 发证机关
		contract.app.contractInfo.ownerCardBranch = json
				.optString("owner_card_branch");
		contract.ownerCardBranch = contract.app.contractInfo.ownerCardBranch;
	}

}
