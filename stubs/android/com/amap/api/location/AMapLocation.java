package com.amap.api.location;

import android.location.Address;
import android.location.Location;

/**
 * Stand-in for AMap location SDK's AMapLocation (AMap locating needs a device and AMap's
 * servers): a device fix with the address Android's Geocoder gives for it, or an error code
 * (0 = success, 12 = no location permission, 13 = no fix available).
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAddress(Address a) {
        province = orEmpty(a.getAdminArea());
        city = orEmpty(a.getLocality());
        district = orEmpty(a.getSubLocality());
        address = orEmpty(a.getAddressLine(0));
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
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

    public String getAddress() {
        return address;
    }
}
