// Stand-in for the WeChat SDK's WXWebpageObject (the real SDK can't be had here): a web page link to share.
package com.tencent.mm.sdk.modelmsg;

public final class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
