package vn.garraren.taxi.thinhhung.vn.utils;

public class ErrorCode {
    /**
     * Server
     */
    public static final int ERROR = -100; //Loi ket noi Server
    /**
     * Server failures use negative codes, while login results start at OK = 0.
     */
    public static final int NO_CONNECTION = -200; //Loi ket noi Server

    /**
     * Login
     */
    public static final int OK = 0; //Thanh cong
    public static final int AUTH_FAILS = 900; //Xác thực thiết bị là không thành công
    public static final int LIMIT_DEVICES = 901; //Số lượng thiết bị đã đăng nhập tối đa, không thể đăng nhập thêm thiết bị khác.

    /**
     * User
     */
    public static final int ERROR_INDEX = -1; //Index home screen is error
    /**
     * Same value as ERROR_INDEX, so -1 alone cannot tell the two apart.
     */
    public static final int ERROR_PAGE = -1;
}
