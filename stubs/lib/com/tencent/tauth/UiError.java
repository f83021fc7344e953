// Stand-in for the Tencent QQ SDK's UiError (the real SDK can't be had here): type only.
package com.tencent.tauth;

public class UiError {
}
