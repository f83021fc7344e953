// Stand-in for the WeChat SDK's BaseReq (the real SDK can't be had here): a request with its transaction id.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
