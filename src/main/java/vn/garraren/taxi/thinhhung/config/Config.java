package vn.garraren.taxi.thinhhung.config;

/**
 * Settings of the running app. SplashScreen fills the map service and its keys from the
 * downloaded app config; until then Google (any value but 1) is used.
 */
public class Config {

    // 1 = VietBanDo, otherwise Google
    public static int MAP_SERVICE = 0;

    public static String API_KEY_PLACES = "";

    public static String API_KEY_VIETBANDO = "";

    // When empty, LichSuGioiThieuActivity uses its own URL.
    public static String urlLayLichSuGioiThieu = "";
}
