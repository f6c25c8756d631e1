// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (not served by any registry
// here): one location fix as LocationClient reports it: result code, coordinates, city, address.
package com.baidu.location;

public class BDLocation {

    /** Result code of a successful network fix. */
    public static final int TypeNetWorkLocation = 161;
    /** Result code when no fix could be had (e.g. no location source). */
    public static final int TypeCriteriaException = 62;
    /** Result code when the location permission is missing. */
    public static final int TypeServerError = 167;

    private int locType;
    private double latitude;
    private double longitude;
    private String city;
    private String addrStr;

    BDLocation(int locType, double latitude, double longitude, String city, String addrStr) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The city, e.g. "福州市"; null unless the option asked for the address. */
    public String getCity() {
        return city;
    }

    /** The street address; null unless the option asked for the address. */
    public String getAddrStr() {
        return addrStr;
    }
}
