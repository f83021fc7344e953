/*
 * Receives the chosen payment type and number of months from the payment dialog.
 */
package com.dordezo.utils;

public interface PayChoiceCallback {
	void onSelected(String payType, String months);
}
