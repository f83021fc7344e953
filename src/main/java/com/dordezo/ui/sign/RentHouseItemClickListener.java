/*
 * Turns a tap on a rent contract row into navigation. It first copies the tapped ContractInfo into
 * the screen's shared houseInfo object, turning the gender and rent-type codes into display text.
 * It then opens the screen that matches the contract status, and every screen except house
 * information gets houseInfo as a serializable extra. An OFFLINE contract also opens its offline
 * payment detail, in addition to any screen chosen by status.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.main.R;
import com.dordezo.model.ContractInfo;
import com.dordezo.ui.search.house.HouseInformation;

final class RentHouseItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final MyRentHouse house;

	RentHouseItemClickListener(MyRentHouse house)
	{
		this.house = house;
	}

	/**
	 * 点击事件
	 */
	// 根据合同的状态来跳转页面
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{ 
		// Row positions are one ahead of list indexes, so tapping position 3 reads rentContracts
		// index 2. Position 0 must therefore never reach this method.
		ContractInfo contractInfo = house.rentContracts.get(arg2 - 1);

		// houseInfo is one object reused for every tap, and each field below is overwritten with
		// the tapped contract's values.
		house.houseInfo.sellId = contractInfo.houseSellId; // sellId
		house.houseInfo.communityName = contractInfo.communityName; // 小区
		house.houseInfo.ownerName = contractInfo.ownerName; // 业主
		// Gender code 2 shows as 女 and any other value shows as 男. The field must be non-null
		// because equals is called on it.
		if (contractInfo.ownerGender.equals("2"))
		{
			house.houseInfo.ownerGender = "女";
		} else
		{
			house.houseInfo.ownerGender = "男";
		}

		house.houseInfo.contractDate = contractInfo.rentBeginDate; // 生成合同时间
		house.houseInfo.renterName = contractInfo.renterName; // 租客
		if (contractInfo.renterGender.equals("2"))
		{ // 租客性别
			house.houseInfo.renterGender = "女";
		} else
		{
			house.houseInfo.renterGender = "男";
		}
		// entireRent 1 shows as 整租 and any other value as 合租; this field must also be non-null.
		if (contractInfo.entireRent.equals("1"))
		{
			house.houseInfo.rentType = "整租";
		} else
		{
			house.houseInfo.rentType = "合租";
		}

		// picWebPath is appended to a fixed upload prefix to form the image address.
		house.houseInfo.picUrl = "http://api.rental.example/uploads/mobi/mid/" + contractInfo.picWebPath; // 图片

		house.houseInfo.payType = contractInfo.payType;

		house.houseInfo.roomId = contractInfo.roomId;
		house.houseInfo.rentPrice = contractInfo.rentPriceMonth; // 租金
		house.houseInfo.deposit = contractInfo.depositFee; // 押金

		house.houseInfo.contractCode = contractInfo.contractCode; // 合同编号
		house.houseInfo.rentBeginDate = contractInfo.rentBeginDate;
		house.houseInfo.rentEndDate = contractInfo.rentEndDate;
		house.houseInfo.rentPeriod = contractInfo.rentPeriod;

		// Statuses not listed, such as 0, open nothing in this switch.
		switch (house.rentContracts.get(arg2 - 1).contractStatus)
		{

		// Statuses -1 to -4 open house information with only sellid and roomId, without houseInfo.
		case -1:
		case -2:
		case -3:
		case -4:
			// 查看房源详情
			Intent intent = new Intent(house, HouseInformation.class);
			intent.putExtra("sellid", house.rentContracts.get(arg2 - 1).houseSellId);
			intent.putExtra("roomId", house.rentContracts.get(arg2 - 1).roomId);
			house.startActivity(intent);
			house.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		// Statuses 1 and 5 open the payment preview with request code 54.
		case 1:
		case 5:
			Intent intent1 = new Intent(house, StepThreePaymentPreview.class);
			intent1.putExtra("contract_code", house.rentContracts.get(arg2 - 1).contractCode);
			Bundle bundle = new Bundle();
			bundle.putSerializable("houseInfo", house.houseInfo);
			intent1.putExtras(bundle);
			house.startActivityForResult(intent1, 54);
			house.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

			break;
		// Status 2 opens landlord confirmation with request code 12 and isShow false.
		case 2:
			Intent intent2 = new Intent(house, StepTwoLandlordAffirm.class);
			intent2.putExtra("contract_code", house.rentContracts.get(arg2 - 1).contractCode);
			intent2.putExtra("isShow", false);
			Bundle bundle2 = new Bundle();
			bundle2.putSerializable("houseInfo", house.houseInfo);
			intent2.putExtras(bundle2);
			house.startActivityForResult(intent2, 12);
			house.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		// Status 3 opens the move-in confirmation with request code 13 and isShow false.
		case 3:
			Intent intent3 = new Intent(house, AgreeToLive.class);
			intent3.putExtra("contract_code", house.rentContracts.get(arg2 - 1).contractCode);
			intent3.putExtra("isShow", false);
			Bundle bundle3 = new Bundle();
			bundle3.putSerializable("houseInfo", house.houseInfo);
			intent3.putExtras(bundle3);
			house.startActivityForResult(intent3, 13);
			house.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		// Status 4 uses startActivity, so no result comes back to this screen.
		case 4:
			Intent intent4 = new Intent(house, LeaseDetail.class);
			intent4.putExtra("contract_code", house.rentContracts.get(arg2 - 1).contractCode);
			Bundle bundle4 = new Bundle();
			bundle4.putSerializable("houseInfo", house.houseInfo);
			intent4.putExtras(bundle4);
			house.startActivity(intent4);
			house.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		}

		// This check runs after the switch, so an OFFLINE contract whose status also matched
		// starts two screens, this one second, with request code 4.
		if (house.rentContracts.get(arg2 - 1).type.equals("OFFLINE"))
		{
			Intent intent = new Intent(house, OfflinePaymentDetail.class);
			intent.putExtra("contractId", house.rentContracts.get(arg2 - 1).contractId);
			intent.putExtra("status_code", house.rentContracts.get(arg2 - 1).statusCode);
			house.startActivityForResult(intent, 4);
			house.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
}
