/*
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location), which no registry
 * serves: keeps the options it is given.
 */
package com.baidu.location;

public class LocationClientOption {
    public boolean isNeedAddress;
    public boolean isNeedLocationPoiList;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
        this.isNeedLocationPoiList = isNeedLocationPoiList;
    }
}
