package com.dordezo.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dordezo.JobTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** GlobalApplication registers NetworkReceiver; listeners hear of each connection change while connected. */
public class NetworkReceiverTest extends JobTest {

    @Test
    public void listenersAreToldTheNewNetworkTypeWhileConnected() {
        Application app = RuntimeEnvironment.getApplication();
        List<NetworkType> heard = new ArrayList<>();
        NetworkReceiver.addListener(new NetworkChangeListener() {
            @Override
            public void onNetworkChanged(NetworkType type) {
                heard.add(type);
            }
        });
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(mobile).setExtraInfo("CMNET");
        NetworkInfo[] states = {wifi, mobile, null};
        for (NetworkInfo state : states) {
            shadowOf(cm).setActiveNetworkInfo(state);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
        }
        assertEquals(List.of(NetworkType.WIFI, NetworkType.CMNET), heard);
    }
}
