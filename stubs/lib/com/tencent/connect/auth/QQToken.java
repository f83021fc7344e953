// Stand-in for the Tencent QQ SDK's QQToken (the real SDK can't be had here): type only.
package com.tencent.connect.auth;

public class QQToken {
}
