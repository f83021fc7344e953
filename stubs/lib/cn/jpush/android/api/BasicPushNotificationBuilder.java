// Stand-in for the JPush SDK's BasicPushNotificationBuilder (the real SDK can't be had here): holds the notification settings; nothing reads them.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
