/*
 * Receives network-type changes for the application and passes each one to the base listener
 * first; every case of the switch, including noneNet, does nothing further, so any effect comes
 * from the superclass call.
 */
package com.dordezo.main;

import com.dordezo.network.NetworkType;

/**
 * 网络变更监听
 *
 */
public final class AppNetworkChangeListener extends com.dordezo.network.NetworkChangeListener {
	/**
	 * 传进来全局变量
	 */
	final GlobalApplication application;
	public AppNetworkChangeListener(GlobalApplication globalApplication) {
		super();
		this.application = globalApplication;
	}

	@Override
	public final void onNetworkChanged(NetworkType networkType) {
		super.onNetworkChanged(networkType);
		switch (networkType) {
		case CMNET:
			break;
		case CMWAP:
			break;
		case CTNET:
			break;
		case CTWAP:
			break;
		case WIFI:
			break;
		case GWAP_3:
			break;
		case GNET_3:
			break;
		case UNIWAP:
			break;
		case UNINET:
			break;
		case noneNet:
			break;
		}
	}
	
}
