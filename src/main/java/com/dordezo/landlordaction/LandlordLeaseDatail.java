/*
 * Read-only lease detail screen for the landlord. onCreate binds the views, wires the tenant-info
 * and back listeners, and fills the summary from the HouseInfo extra. It then opens a loading
 * dialog and posts uid, token and contractCode to the contract detail endpoint, passing the
 * activity and the dialog to LeaseDetailResponseHandler. Fields left package-private, such as
 * tenantPhoneText, the list and its adapter, can be reached from other classes in this package.
 */
package com.dordezo.landlordaction;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordezo.adapter.ContractDetailAdapter;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.ContractDetail;
import com.dordezo.model.HouseInfo;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

/**
 * 查看租约详情界面
 * 
 */
public class LandlordLeaseDatail extends FragmentActivity {

	// 房源图片
	private ImageView houseImage;
	// 房源所在小区名称
	private TextView addressText;
	// 租金
	private TextView priceText;
	// 房主姓名
	private TextView landlordNameText;
	// 租赁方式
	private TextView rentTypeText;
	// 押金
	private TextView depositText;
	// 支付方式
	private TextView payTypeText;
	// 租期
	private TextView rentMonthText;
	// 合同号
	private TextView contractCodeText;

	TextView tenantPhoneText;

	private RelativeLayout rentInfoLayout;

	ListView rentDetailsList;
	ScrollView scrollView;
	ContractDetailAdapter rentDetailAdapter;

	// 返回按钮
	private ImageView backButton;
	/**
	 * Copied from houseInfo.contractCode; it is shown in contractCodeText and sent as
	 * contract_code, and it is null when the extra is missing.
	 */
	private String contractCode;
	private TextView tenantNameText;

	ContractDetail contractDetail = new ContractDetail();
	HouseInfo houseInfo = new HouseInfo();

	// 异步下载图片
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = null;

	/**
	 * 方法描述：设置ListView高度
	 */
	public static void setListViewHeight(ListView listView) {

		// Fixes the list height to the total of its rows plus the dividers between them, so every
		// row is laid out at once; a list with no adapter keeps its current height.
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		// Example: two rows of 60 px with a 1 px divider give 120 + 1 = 121. A single row adds no
		// divider, and zero rows give 0.
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes an unspecified spec, so each row reports its natural height
			// rather than a height bounded by the list.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.landlord_lease_datail);

		rentDetailsList = (ListView) findViewById(R.id.lv_rentDetails);
		scrollView = (ScrollView) findViewById(R.id.sv_main);
		houseImage = (ImageView) findViewById(R.id.iv_house_image);
		addressText = (TextView) findViewById(R.id.tv_house_address);
		priceText = (TextView) findViewById(R.id.tv_rental_price);
		landlordNameText = (TextView) findViewById(R.id.tv_landlordName);
		rentTypeText = (TextView) findViewById(R.id.tv_rentType);
		depositText = (TextView) findViewById(R.id.tv_deposit);
		payTypeText = (TextView) findViewById(R.id.tv_payType);
		contractCodeText = (TextView) findViewById(R.id.tv_contract_code);
		rentMonthText = (TextView) findViewById(R.id.tv_rent_month);
		tenantNameText = (TextView) findViewById(R.id.tv_tenant_name);
		rentDetailsList = (ListView) findViewById(R.id.lv_rentDetails);
		backButton = (ImageView) findViewById(R.id.back_btn);
		rentInfoLayout = (RelativeLayout) findViewById(R.id.ll_rentInfo);
		tenantPhoneText = (TextView) findViewById(R.id.tv_tenantPhone);

		rentInfoLayout
				.setOnClickListener(new OpenLeaseRentalInfoClickListener(this));

		// 点击返回按钮，退出详情界面
		backButton.setOnClickListener(new FinishLeaseDetailClickListener(this));

		// Options for the house image: a loading placeholder, the no-content image for an empty
		// URI or a failed load, and memory plus disk caching.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading) // 默认图片(加载中图片)
				.showImageForEmptyUri(R.drawable.im_nocontent)
				.showImageOnFail(R.drawable.im_nocontent)
				.cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)// 设置图片的解码类型
				.cacheOnDisk(true).build();

		// A null extra skips the summary block, so the views keep their layout text and
		// contractCode remains null.
		houseInfo = (HouseInfo) this.getIntent().getExtras().get("houseInfo");
		if (houseInfo != null) {
			addressText.setText(houseInfo.communityName);
			priceText.setText(houseInfo.rentPriceMonth + "元/月");
			depositText.setText(houseInfo.depositFee + "元");
			payTypeText.setText(houseInfo.payType);
			rentTypeText.setText(houseInfo.rentType);
			// ImageView异步加载图片
			imageLoader.displayImage("http://api.rentapp.example/uploads/mobi/mid/" + houseInfo.picWebPath,
					houseImage, displayOptions);
			landlordNameText.setText(houseInfo.ownerName);
			contractCode = houseInfo.contractCode;
			contractCodeText.setText(contractCode);
			// Forms "<period>个月 ( <start>  至  <end> ) "; for example, a rentPeriod of 6 with start
			// A and end B gives "6个月 ( A  至  B ) ".
			StringBuilder sb = new StringBuilder();
			sb.append(houseInfo.rentPeriod).append("个月 ( ")
					.append(houseInfo.rentStartDate).append("  至  ")
					.append(houseInfo.rentEndDate).append(" ) ");
			rentMonthText.setText(sb.toString());
			tenantNameText.setText(houseInfo.renterName);
		}

		// 显示loading对话框，发送合同详情请求
		GlobalApplication application = (GlobalApplication) getApplication();
		// Must come after the houseInfo block, which is what sets contractCode. The dialog is
		// handed to the response handler together with the activity.
		Dialog dialog = LoadingDialogFactory.showLoadingDialog(this, "载入中...");
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		params.put("contract_code", contractCode);
		HttpHelper.sendRequest("http://api.rentapp.example/contract/GetContractDetail", params,
				new LeaseDetailResponseHandler(this, dialog));
		WindowUtils.applyWindowStyle(true, this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishing first and then calling overridePendingTransition plays the right-push
		// animation on exit; returning true consumes the key so the default back handling does not
		// run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();

			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics session that onResume starts.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
