// Stand-in for the Baidu location SDK's LocationClientOption (the real SDK can't be had here): the setters keep nothing; getAddrType gives "".
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setCoorType(String coorType) {
    }

    public String getAddrType() {
        return "";
    }
}
