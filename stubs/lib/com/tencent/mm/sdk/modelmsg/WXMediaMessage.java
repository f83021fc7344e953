// Stand-in for the WeChat SDK's WXMediaMessage (the real SDK can't be had here): a message's title and description; the thumbnail is not kept.
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public final class WXMediaMessage {
    public String title;
    public String description;

    public WXMediaMessage(IMediaObject mediaObject) {
    }

    public void setThumbImage(Bitmap thumb) {
    }

    public interface IMediaObject {
    }
}
