/*
 * Network kinds reported by NetworkReceiver; noneNet also covers unrecognized connections.
 */
package com.dordezo.network;

/**
 *	名称：NetworkType
 */
public enum NetworkType {
	
	WIFI,
	CMNET,
	CMWAP,
	noneNet,
	GWAP_3,
	GNET_3,
	UNIWAP,	
	UNINET,
	CTWAP,
	CTNET
}
