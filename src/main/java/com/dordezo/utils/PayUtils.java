/*
 * Static helpers for payment and status screens: lenient number parsing, Chinese deposit and
 * payment labels, status colours, a single-choice payment-period dialog, phone dialing and a tap
 * throttle. toInt feeds toChineseNumeral, which buildPayLabel uses. showPayDialog keeps its dialog
 * in the static payDialog so that PayChoiceListener can close it after a choice.
 */
package com.dordezo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.dordezo.main.R;

import java.util.ArrayList;

public final class PayUtils {
	/**
	 * 根据转数格式化数字为中文
	 */
	private static String toChineseNumeral(String number) {
		String result = "-";
		try {
			switch (toInt(number)) {
			case 0:
				result = "零";
				break;
			case 1:
				result = "一";
				break;
			case 2:
				result = "二";
				break;
			case 3:
				result = "三";
				break;
			case 4:
				result = "四";
				break;
			case 5:
				result = "五";
				break;
			case 6:
				result = "六";
				break;
			case 7:
				result = "七";
				break;
			case 8:
				result = "八";
				break;
			case 9:
				result = "九";
				break;
			case 10:
				result = "十";
				break;
			case 11:
				result = "十一";
				break;
			case 12:
				result = "十二";
				break;
			default:
				result = "-";
				break;
			}
		} catch (NumberFormatException e) {
			return result;
		}
		return result;
	}

	public static int toInt(String str) {
		int result = 0;
		try {
			if (!TextUtils.isEmpty(str)) {
				// Parsing through double accepts decimals, and the cast truncates toward zero:
				// "2.9" gives 2 and "-1.5" gives -1. Null, empty or unparseable text gives 0.
				result = (int) Double.parseDouble(str);
			}
		} catch (NumberFormatException e) {

		}
		return result;
	}

	public static long toLong(String str) {
		long result = 0;
		try {
			if (!TextUtils.isEmpty(str)) {
				// Long.parseLong rejects decimals, so "2.5" yields 0 here, unlike toInt.
				result = Long.parseLong(str);
			}
		} catch (NumberFormatException e) {
		}
		return result;
	}

	public static Double toDouble(String str) {
		Double result = 0.0;
		try {
			if (!TextUtils.isEmpty(str)) {
				result = Double.parseDouble(str);
			}
		} catch (NumberFormatException e) {
		}
		return result;
	}

	/**
	 * Example: ("1", "3") gives 押一付三, which findChoiceIndex maps to position 1.
	 */
	public static String buildPayLabel(String depositCount, String termCount) {
		return "押" + toChineseNumeral(depositCount) + "付"
				+ toChineseNumeral(termCount);
	}

	public static void setStateColor(Context c, int s, TextView rentState) {
		// States -4 to -1 and 4 share one colour, 0 and 5 share another, and 1 to 3 share a third.
		// Any other state keeps the current text colour.
		switch (s) {
		case -3:
		case -2:
		case -4:
		case -1:
		case 4:
			rentState.setTextColor(c.getResources().getColor(R.color.colse_state));
			break;
		case 0:
		case 5:
			rentState.setTextColor(c.getResources().getColor(R.color.underway_state));
			break;
		case 1:
		case 2:
		case 3:
			rentState.setTextColor(c.getResources().getColor(R.color.wait_state));
			break;
		default:
			break;
		}
	}

	static AlertDialog payDialog = null;

	public static void showPayDialog(Context context,
			final PayChoiceCallback callback, String defaultChoice) {
		AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(context);
		singleChoiceDialog.setInverseBackgroundForced(true);
		ArrayList<String> payTyps = new ArrayList<String>();
		payTyps.add("押一付一");
		payTyps.add("押一付三");
		payTyps.add("押一付六");
		payTyps.add("押一付十二");
		// The item order must match the positions handled in PayChoiceListener.
		CharSequence[] items = payTyps.toArray(new CharSequence[payTyps.size()]);

		// defaultChoice must not be null, since findChoiceIndex trims it. A label that matches no
		// item preselects the first one.
		int defaultChoiceIdentity = findChoiceIndex(defaultChoice);
		singleChoiceDialog.setSingleChoiceItems(items, defaultChoiceIdentity,
				new PayChoiceListener(callback));
		payDialog = singleChoiceDialog.create();
		payDialog.setInverseBackgroundForced(true);
		payDialog.show();
	}

	private static int findChoiceIndex(String default1) {
		int default2 = 0;
		ArrayList<String> payTyps = new ArrayList<String>();
		payTyps.add("押一付一");
		payTyps.add("押一付三");
		payTyps.add("押一付六");
		payTyps.add("押一付十二");
		for (String s : payTyps) {
			if (s.equals(default1.trim())) {
				return default2;
			}
			default2++;
		}
		return 0;
	}

	public static void dial(String phone, Activity act) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_CALL);
		// ACTION_CALL places the call directly instead of opening the dialer, which on Android
		// needs the CALL_PHONE permission.
		intent.setData(Uri.parse("tel:" + phone));
		act.startActivity(intent);
	}

	private static long lastClickTime;

	public static boolean isRapidClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// lastClickTime moves only on accepted clicks, so taps at 0, 500 and 1000 ms return false,
		// true and false. Two taps in the same millisecond count as not rapid.
		if (0 < timeD && timeD < 815) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
