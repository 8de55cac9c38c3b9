/*
 * Builds endpoint URLs by appending a fixed path to one of three base-address constants: login and
 * password change use the login base, address lookup uses the geocode base, and the other
 * endpoints use the main base. Each public getter takes a Context, but the private base getters
 * ignore it and return their constant, so every getter returns the same string whatever context is
 * passed.
 */
package vn.garraren.taxi.thinhhung.network;

import android.content.Context;

public class Url {
    static public final String URL_SERVER_MAIN   = "https://server.example";
    static public final String URL_SERVER_LOGIN  = "https://server.example";
    static public final String URL_SERVER_GEOCODE   = "https://maps.example";
    /**
     * The context is unused here; every public getter reaches a base address only through one of
     * these three methods.
     */
    private static String getBaseApiLoginUrl(final Context context) {
        return URL_SERVER_LOGIN;
    }
    private static String getUrlServerMainUrl(final Context context) {
        return URL_SERVER_MAIN;
    }
    private static String getUrlServerGeocodeUrl(final Context context) {
        return URL_SERVER_GEOCODE;
    }

    /////// Login API
    public static String getLoginUrl(final Context context) {
        return getBaseApiLoginUrl(context) + "/auth/login";
    }
    public static String PostChangePass(final Context context) {
        return getBaseApiLoginUrl(context) + "/User/ChangePass";
    }

    public static String GetDeviceStatusByCompanyId(final Context context) {
        return getUrlServerMainUrl(context) + "/api/Device/GetDeviceStatusByCompanyId";
    }
    public static String GetFreeCar(final Context context) {
        return getUrlServerMainUrl(context) + "/driver/listcustom";
    }
    /**
     * Returns the path without a query string; getAddressFromLatLng appends "?lat=..&lng=.." to
     * it.
     */
    public static String GetAddressByCoodinate(final Context context) {
        return getUrlServerGeocodeUrl(context) + "/Geocode/GetAddress";
    }
    public static String PostGeneralCompanyReportBySerial(final Context context) {
        return getUrlServerMainUrl(context) + "/api/Qc31Report/GeneralCompanyReportBySerial";
    }
}
