/*
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), which no registry serves:
 * one location fix; address fields stay null when unknown.
 */
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    String addrStr;
    String country;
    String province;
    String city;
    String district;
    String street;

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
