/*
 * Builds a detail link from sellId and roomId and a share text from the house address, its three
 * tags and its summary, then passes them to the chosen target. The WeChat cases first check that
 * the client is available, then call ShareUtils directly. The QQ cases need a Tencent instance and
 * pass prebuilt parameters, including the first image URL, to a share thread started on
 * HouseInformation. A missing client only produces a toast.
 */
package com.dordezo.ui.search.house;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.dordezo.utils.ShareUtils;
import com.dordezo.widgets.IndexChangeListener;

/**
 * Maps a share-menu index to a target, in ShareDialog's order: 0 WeChat timeline (scene 1), 1 a
 * WeChat chat (scene 0), 2 Qzone, 3 QQ. Any other index does nothing.
 */
final class ShareOptionListener implements IndexChangeListener
{
	final HouseInformation information;

	ShareOptionListener(HouseInformation information)
	{
		this.information = information;
	}

	@Override
	public final void onIndexChanged(int itemIndex)
	{
		// bmp stays null, so without a pager adapter the WeChat share carries no bitmap.
		Bitmap bmp = null;
		StringBuilder link = new StringBuilder();
		link.append("http://m.rental.example/detail");
		link.append("?sellId=").append(information.sellId);
		link.append("&roomId=").append(information.roomId);
		switch (itemIndex)
		{
		case 0:
			if (HouseInformation.isWeChatAvailable(information))
			{
				// The share text is the address and the three tags joined by '·', a newline, then
				// the summary. Null fields appear as the text null through string concatenation.
				ShareUtils.shareToWeChat(information, information.wxApi, 1, link.toString(), information.houseDetail.address + "·" + information.houseDetail.firstTag + "·" + information.houseDetail.secondTag + "·" + information.houseDetail.thirdTag + "\n" + information.houseDetail.summary,
						"", information.pagerAdapter != null ? information.pagerAdapter.firstBitmap : bmp);
			}
			else
				Toast.makeText(information, "微信客户端未安装，请确认", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			if (HouseInformation.isWeChatAvailable(information))
			{
				ShareUtils.shareToWeChat(information, information.wxApi, 0, link.toString(), information.houseDetail.address + "·" + information.houseDetail.firstTag + "·" + information.houseDetail.secondTag + "·" + information.houseDetail.thirdTag + "\n" + information.houseDetail.summary,
						"", information.pagerAdapter != null ? information.pagerAdapter.firstBitmap : bmp);
			}
			else
				Toast.makeText(information, "微信客户端未安装，请确认", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			// Qzone goes through startSecondaryShareThread and QQ through startShareThread, each
			// with its own ShareUtils parameter builder.
			if (information.tencent != null)
				HouseInformation.startSecondaryShareThread(information, ShareUtils.buildQzoneParams(link.toString(), information.houseDetail.address + "·" + information.houseDetail.firstTag + "·" + information.houseDetail.secondTag + "·" + information.houseDetail.thirdTag + "\n" + information.houseDetail.summary, "我在安居App发现了一个不错的\n房子，赶快来看看吧。", HouseInformation.getFirstImageUrl(information)));
			else
				Toast.makeText(information, "QQ客户端未安装，请确认", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			if (information.tencent != null)
				HouseInformation.startShareThread(information, ShareUtils.buildQQParams(link.toString(),  information.houseDetail.address + "·" + information.houseDetail.firstTag + "·" + information.houseDetail.secondTag + "·" + information.houseDetail.thirdTag + "\n" + information.houseDetail.summary, "我在安居App发现了一个不错的\n房子，赶快来看看吧。", HouseInformation.getFirstImageUrl(information)));
			else
				Toast.makeText(information, "QQ客户端未安装，请确认", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
