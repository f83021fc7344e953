/*
 * Fills a house-summary header for lease screens from intent extras, and later lays server
 * contract values over it. Subclasses must call bindHouseSummary after setContentView, because it
 * looks up the header views and sets contractCode. contractParams reads that code, and
 * refreshContractView writes to the views it found, so both depend on bindHouseSummary having run
 * first.
 */
package com.dordezo.ui.sign;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.ContractDetail;
import com.dordezo.model.HouseInfo;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 顶部带房源摘要的租约页面：摘要取自 "houseInfo" 和 "contract_code"，合同详情载入后刷新
 */
public abstract class HouseSummaryScreen extends SignScreen {

	private ImageView houseImage;
	private TextView addressText;
	private TextView priceText;
	private TextView landlordNameText;
	private TextView rentTypeText;
	private TextView depositText;
	private TextView payTypeText;
	private TextView contractCodeText;
	private TextView rentMonthText;

	/**
	 * Both start as empty instances, so the fields are never null before the intent or the server
	 * fills them.
	 */
	ContractDetail contractDetail = new ContractDetail();
	HouseInfo houseInfo = new HouseInfo();

	String contractCode;

	/**
	 * 合同详情载入后刷新合同信息
	 */
	static void refreshContractView(HouseSummaryScreen p) {
		// Each value is copied only when it is non-empty, so a blank server field keeps what
		// bindHouseSummary showed from the intent.
		if (!TextUtils.isEmpty(p.contractDetail.communityName)) {
			p.addressText.setText(p.contractDetail.communityName);
		}
		if (!TextUtils.isEmpty(p.contractDetail.ownerName)) {
			p.landlordNameText.setText(p.contractDetail.ownerName);
		}
		if (!TextUtils.isEmpty(p.contractDetail.contractCode)) {
			p.contractCodeText.setText(p.contractDetail.contractCode);
		}
	}

	/**
	 * 合同接口的参数：uid、token 和 contract_code
	 */
	final RequestParams contractParams() {
		GlobalApplication application = (GlobalApplication) getApplication();
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		// Each call builds a new params object from the application's current uid and token.
		params.put("contract_code", contractCode);
		return params;
	}

	/**
	 * 读取 "contract_code" 和 "houseInfo"，显示房源摘要
	 */
	final void bindHouseSummary() {
		houseImage = (ImageView) findViewById(R.id.iv_house_image);
		addressText = (TextView) findViewById(R.id.tv_house_address);
		priceText = (TextView) findViewById(R.id.tv_rental_price);
		landlordNameText = (TextView) findViewById(R.id.tv_landlordName);
		rentTypeText = (TextView) findViewById(R.id.tv_rentType);
		depositText = (TextView) findViewById(R.id.tv_deposit);
		payTypeText = (TextView) findViewById(R.id.tv_payType);
		contractCodeText = (TextView) findViewById(R.id.tv_contract_code);
		rentMonthText = (TextView) findViewById(R.id.tv_rent_month);

		contractCode = getIntent().getStringExtra("contract_code");
		if (getIntent().getExtras() != null && getIntent().getExtras().get("houseInfo") != null) {
			houseInfo = (HouseInfo) getIntent().getExtras().get("houseInfo");
		}
		// 入住成功后进入时只带 houseInfo
		if (TextUtils.isEmpty(contractCode)) {
			// When the intent's code is null or empty, the code comes from houseInfo, which is
			// still the default empty instance if no "houseInfo" extra was passed.
			contractCode = houseInfo.contractCode;
		}

		// 从列表进入时带合同信息，从申请页进入时带房源信息
		addressText.setText(!TextUtils.isEmpty(houseInfo.communityName) ? houseInfo.communityName : houseInfo.address);
		// Each of these pairs uses the first value when it is non-empty: rentPrice over price
		// here, communityName over address above, and picUrl over imageUrl below.
		priceText.setText((!TextUtils.isEmpty(houseInfo.rentPrice) ? houseInfo.rentPrice : houseInfo.price) + "元/月");
		depositText.setText(houseInfo.deposit + "元");
		payTypeText.setText(houseInfo.payType);
		rentTypeText.setText(houseInfo.rentType);
		landlordNameText.setText(houseInfo.ownerName);
		ImageLoader.getInstance().displayImage(!TextUtils.isEmpty(houseInfo.picUrl) ? houseInfo.picUrl : houseInfo.imageUrl,
				houseImage, houseImageOptions());
		contractCodeText.setText(contractCode);
		// The period line is set only when a begin date exists; for example, rentPeriod 12 renders
		// "12个月 ( begin  至  end ) ", and otherwise the layout's own text stays.
		if (!TextUtils.isEmpty(houseInfo.rentBeginDate)) {
			StringBuilder sb = new StringBuilder();
			sb.append(houseInfo.rentPeriod).append("个月 ( ").append(houseInfo.rentBeginDate).append("  至  ")
					.append(houseInfo.rentEndDate).append(" ) ");
			rentMonthText.setText(sb.toString());
		}
	}
}
