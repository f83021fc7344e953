package com.dordezo.network;

/**
 *	名称：NetworkChangeListener
 */
public class NetworkChangeListener {

	/**
	 * 	名称：onNetworkChanged
	 */
	public void onNetworkChanged(NetworkType networkType) {}
}
