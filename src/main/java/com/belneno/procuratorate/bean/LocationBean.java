/*
 * Holds one location as eight plain string fields, each with a getter and setter pair, so the
 * object can be turned to JSON and read back. No accessor checks, trims or converts its value. An
 * address part the source did not supply simply stays null.
 */
package com.belneno.procuratorate.bean;

/**
 * Last known device location, stored as JSON in the prefs (location_data). fastjson writes only
 * the fields that have getters, so every field has one. Coordinates are kept as text.
 */
public class LocationBean {

    private String addr;
    private String city;
    private String country;
    private String province;
    private String district;
    private String street;
    /**
     * Latitude and longitude are text, so a reader must parse them before any arithmetic. Each is
     * null until its setter is called.
     */
    private String latitude;
    private String longitude;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Stores the value as given with no range or format check, so a malformed coordinate only
     * shows up when a reader parses it.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // Meant for logging: null fields print as the bare word null, and every other value is
        // shown in quotes.
        return "LocationBean{" +
                "addr='" + addr + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", district='" + district + '\'' +
                ", street='" + street + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                '}';
    }
}
