/*
 * Holds request URLs as string constants in a class whose private constructor prevents
 * instantiation. The first three constants and ENDPOINT_GET_FREECAR give host and port 80 with no
 * scheme. The others are full https URLs whose paths match routes declared in ApiDataService.
 */
package com.quaronix.taxi.quocte.networking;

/**
 * Define the end point for different request
 */
public final class ApiEndPoint {
    public static final String ENDPOINT_BLOG = "api.booking-server.example:80/5926ce9d11000096006ccb30";
    public static final String ENDPOINT_LOGOUT = "api.booking-server.example:80/588d161c100000a9072d2946";
    public static final String ENDPOINT_OPEN_SOURCE = "api.booking-server.example:80/5926c34212000035026871cd";

    public static final String ENDPOINT_SERVER_LOGIN = "https://api.booking-server.example/auth/loginver1";
    public static final String ENDPOINT_GET_PRICE = "https://api.booking-server.example/book/priceVer1";
    public static final String ENDPOINT_GET_PROMO = "https://api.booking-server.example/book/getmyticket";
    public static final String ENDPOINT_GET_FREECAR = "api.booking-server.example:80/driver/listcustomVer2";

    private ApiEndPoint() {
        // This class is not publicly instantiable
    }
}
