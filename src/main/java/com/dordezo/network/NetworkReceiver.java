/*
 * Tracks connectivity broadcasts and passes the current network type to registered listeners.
 * register attaches one shared receiver to the application context for two connectivity actions.
 * onReceive updates the static connected flag and lastNetworkType, mapping Wi-Fi directly, mobile
 * connections by their extra-info APN name, and everything else to noneNet. Listeners are called
 * in the order they were added, and only while connected, so a disconnect notifies no one. All
 * state is static and shared by every instance.
 */
package com.dordezo.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 	名称：NetworkReceiver
 */
public final class NetworkReceiver extends BroadcastReceiver {

	/**
	 * Reused across register calls; onReceive also replaces it with whichever instance received
	 * the broadcast.
	 */
	private static BroadcastReceiver receiver;
	/**
	 * Keeps its previous value when the network drops, since only the connected branch assigns it.
	 */
	private static NetworkType lastNetworkType;
	private static Boolean connected = false;
	private static ArrayList<NetworkChangeListener> listeners = new ArrayList<NetworkChangeListener>();


	/**
	 * Each call registers again with a new filter; using the application context keeps the
	 * registration independent of any one activity.
	 */
	public static void register(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("zw.android.net.conn.CONNECTIVITY_CHANGE");
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		context = context.getApplicationContext();
		if (receiver == null)
			receiver = new NetworkReceiver();
		context.registerReceiver(receiver, filter);

	}



	/**
	 * Accepts duplicates and null; null entries are skipped when notifying.
	 */
	public static void addListener(NetworkChangeListener listener) {
		if (listeners == null)
			listeners = new ArrayList<NetworkChangeListener>();

		listeners.add(listener);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		receiver = this;

		// Actions are compared case-insensitively; any other action changes no state and notifies
		// no one.
		if (intent.getAction().equalsIgnoreCase(
				"android.net.conn.CONNECTIVITY_CHANGE")
				|| intent.getAction().equalsIgnoreCase(
						"zw.android.net.conn.CONNECTIVITY_CHANGE")) {

			// When NetworkChecker reports no network, only connected changes and lastNetworkType
			// keeps its previous value.
			if (!NetworkChecker.isNetworkAvailable(context)) {
				connected = false;
			} else {
				ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connectivityManager
						.getActiveNetworkInfo();

				if (networkInfo != null) {
					switch (networkInfo.getType()) {
					case ConnectivityManager.TYPE_WIFI:
						lastNetworkType = NetworkType.WIFI;
						break;
					case ConnectivityManager.TYPE_MOBILE:
						// map the APN name of the mobile connection to a network type
						if (networkInfo.getExtraInfo() == null) {
							lastNetworkType = NetworkType.noneNet;
						} else if (networkInfo.getExtraInfo().toLowerCase(Locale.getDefault())
								.equals(ApnNames.CMNET)) {
							lastNetworkType = NetworkType.CMNET;
						} else if (networkInfo.getExtraInfo().toUpperCase(Locale.getDefault())
								.equals(ApnNames.CMWAP)) {
							lastNetworkType = NetworkType.CMWAP;
						} else if (networkInfo.getExtraInfo().toLowerCase(Locale.getDefault())
								.equals(ApnNames.GNET)) {
							lastNetworkType = NetworkType.GNET_3;
						} else if (networkInfo.getExtraInfo().toLowerCase(Locale.getDefault())
								.equals(ApnNames.GWAP)) {
							lastNetworkType = NetworkType.GWAP_3;
						} else if (networkInfo.getExtraInfo().toLowerCase(Locale.getDefault())
								.equals(ApnNames.UNIWAP)) {
							lastNetworkType = NetworkType.UNIWAP;
						} else if (networkInfo.getExtraInfo().toLowerCase(Locale.getDefault())
								.equals(ApnNames.UNINET)) {
							lastNetworkType = NetworkType.UNINET;
						} else if (networkInfo.getExtraInfo().toLowerCase(Locale.getDefault())
								.equals(ApnNames.CTNET)) {
							lastNetworkType = NetworkType.CTNET;
						} else if (networkInfo.getExtraInfo().toLowerCase(Locale.getDefault())
								.equals(ApnNames.CTWAP)) {
							lastNetworkType = NetworkType.CTWAP;
						} else {
							// Unrecognized APN names, like a null extra info, map to noneNet.
							lastNetworkType = NetworkType.noneNet;
						}
						break;
					default:
						lastNetworkType = NetworkType.noneNet;
						break;
					}
				} else {
					lastNetworkType = NetworkType.noneNet;
				}
				// Set even when the type fell back to noneNet, so listeners can receive noneNet
				// while connected.
				connected = true;
			}

			// size() is read on every pass, so a listener added from inside a callback is also
			// called in the same pass.
			for (int c = 0; c < listeners.size(); c++) {
				NetworkChangeListener listener = listeners.get(c);
				if (listener != null) {
					if (connected) {
						listener.onNetworkChanged(lastNetworkType);
					}
				}
			}
		}
	}

}
