/*
 * Holds the server request addresses as string constants in one class that cannot be instantiated.
 * Login, price and promo include an https scheme. The other four begin at host and port.
 */
package vn.garraren.taxi.thinhhung.networking;

public final class ApiEndPoint {
    public static final String ENDPOINT_SERVER_LOGIN = "https://api.taxi-service.example/auth/loginver1";
    public static final String ENDPOINT_GET_FREECAR = "api.taxi-service.example:80/driver/listcustomVer2";
    public static final String ENDPOINT_GET_PRICE = "https://api.taxi-service.example/book/priceVer1";
    public static final String ENDPOINT_GET_PROMO = "https://api.taxi-service.example/book/getmyticket";


    /**
     * These three end in an identifier path rather than a named route, and callers use them
     * exactly as given.
     */
    public static final String ENDPOINT_OPEN_SOURCE = "api.taxi-service.example:80/5926c34212000035026871cd";
    public static final String ENDPOINT_BLOG = "api.taxi-service.example:80/5926ce9d11000096006ccb30";
    public static final String ENDPOINT_LOGOUT = "api.taxi-service.example:80/588d161c100000a9072d2946";

    private ApiEndPoint() {
        // This class is not publicly instantiable
    }
}
