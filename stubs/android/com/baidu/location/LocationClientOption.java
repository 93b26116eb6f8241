/*
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location), which no registry
 * serves: takes the options; LocationClient reports the same location whatever they are.
 */
package com.baidu.location;

public class LocationClientOption {

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }
}
