package com.dordezo.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkReceiverTest {

    @Test
    public void listenersAreToldTheNewNetworkOnlyWhileConnected() {
        List<NetworkType> told = new ArrayList<>();
        NetworkReceiver.addListener(new NetworkChangeListener() {
            @Override
            public void onNetworkChanged(NetworkType type) {
                told.add(type);
            }
        });
        // the application registered the receiver when it started
        change(ConnectivityManager.TYPE_WIFI, null);
        change(ConnectivityManager.TYPE_MOBILE, "cmwap");
        change(ConnectivityManager.TYPE_MOBILE, "ctwap");
        change(-1, null);
        assertEquals(List.of(NetworkType.WIFI, NetworkType.CMWAP, NetworkType.CTWAP), told);
    }

    private static void change(int type, String apn) {
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED);
        if (apn != null) {
            shadowOf(info).setExtraInfo(apn);
        }
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
