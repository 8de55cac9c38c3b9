/*
 * Declares the Retrofit contract for the dispatch server, where each method maps to one endpoint
 * and returns a Call that only reaches the network once the caller executes or enqueues it. Most
 * methods fix the companyId header statically and take the session token as a per-call header. The
 * pre-login calls (active, signup, login, resendactive, forgotpwd) send no token. Data goes out as
 * query values, JSON bodies through @Body, one form-encoded update and one multipart upload. Paths
 * begin with a slash, so Retrofit resolves them against the host root of the base URL that API
 * supplies.
 */
package vn.garraren.taxi.thinhhung.networking.host_interface;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import vn.garraren.taxi.thinhhung.models.RespTuyenModel;
import vn.garraren.taxi.thinhhung.models.VoteRequest;
import vn.garraren.taxi.thinhhung.models.price.PriceResponse;
import vn.garraren.taxi.thinhhung.networking.model.AddressSavedRequest;
import vn.garraren.taxi.thinhhung.networking.model.AddressSavedResponse;
import vn.garraren.taxi.thinhhung.networking.model.BodySCCRequest;
import vn.garraren.taxi.thinhhung.networking.model.BookCarRequest;
import vn.garraren.taxi.thinhhung.networking.model.BookCarResponse;
import vn.garraren.taxi.thinhhung.networking.model.BookDetailResponse;
import vn.garraren.taxi.thinhhung.networking.model.BookSelectCarRequest;
import vn.garraren.taxi.thinhhung.networking.model.CarModelResponse;
import vn.garraren.taxi.thinhhung.networking.model.CarTypeResponse;
import vn.garraren.taxi.thinhhung.networking.model.DriversInfoResponse;
import vn.garraren.taxi.thinhhung.networking.model.GeneralResponse;
import vn.garraren.taxi.thinhhung.networking.model.HistoryResponse;
import vn.garraren.taxi.thinhhung.networking.model.InfoSCCResponse;
import vn.garraren.taxi.thinhhung.networking.model.PriceRequest;
import vn.garraren.taxi.thinhhung.networking.model.PromoResponse;
import vn.garraren.taxi.thinhhung.networking.model.SpecialPointInfoRes;
import vn.garraren.taxi.thinhhung.networking.model.ThongBaoResponse;
import vn.garraren.taxi.thinhhung.networking.model.TicketInfo;
import vn.garraren.taxi.thinhhung.networking.model.UserLoginRequest;
import vn.garraren.taxi.thinhhung.networking.model.UserLoginResponse;
import vn.garraren.taxi.thinhhung.networking.model.UserRegisterBodyRequest;

public interface ApiDataService {

    /**
     * The code goes out as the code query value. checkTicketVer2 also sends the position.
     */
    @GET("/book/checkticket")
//    Header: token
    @Headers({"companyId: B8FF"})
    Call<TicketInfo> checkTicket(@Header("token") String token, @Query("code") String promotionCode);

    /**
     * Unlike the other calls, companyId comes from the caller, both as a header and as a query
     * value. begin and end are passed through as plain strings with no formatting here.
     */
    @GET("/user/historywithstar")
    Call<HistoryResponse> getHistorywithstar(@Header("companyId") String companyId, @Header("token") String token, @Query("begin") String dateFrom, @Query("end") String dateTo, @Query("companyId") String comId);

    @GET("/book/getmyticket")
//    Header: token
    @Headers({"companyId: B8FF"})
    Call<List<PromoResponse>> getMyTicket(@Header("token") String token);

    @GET("/book/GetCarType")
//    Header: token
    @Headers({"companyId: B8FF"})
    Call<CarTypeResponse> getCarType(@Header("token") String token, @Query("lat") double lat, @Query("lng") double lng);

    /**
     * Every filter is a query parameter, and doubles and ints are sent as their string forms, so
     * lat 10.5 goes out as lat=10.5.
     */
    @GET("/driver/listcustomVer2")
    @Headers({"companyId: B8FF"})
    Call<List<CarModelResponse>> getFreeDriver(@Header("token") String token, @Query("lat") double lat, @Query("lng") double lng, @Query("modelChon") String modelChon, @Query("modelKoChon") String modelKoChon, @Query("seat") int seat, @Query("radius") int radius, @Query("soluongxe") int soluongxe);

    /**
     * The model filters and seat=0 are fixed in the path, and Retrofit appends lat, lng, radius
     * and soluongxe after them, so callers set only position, radius and count.
     */
    @GET("/driver/listcustomVer2?modelChon=&modelKoChon=&seat=0")
    @Headers({"companyId: B8FF"})
    Call<List<CarModelResponse>> getFreeDriverForTime(@Header("token") String token, @Query("lat") double lat, @Query("lng") double lng, @Query("radius") int radius, @Query("soluongxe") int soluongxe);


    @GET("/book/laybanggiatuyen")
    @Headers({"companyId: B8FF"})
    Call<RespTuyenModel> getBangGiaTuyen(@Header("token") String token, @Query("lat") double lat, @Query("lng") double lng, @Query("model") String model, @Query("soghe") int soghe);

    @GET("/auth/getdiachi")
//    Header: token
    @Headers({"companyId: B8FF"})
    Call<List<AddressSavedResponse>> getDiaChiLuu(@Header("token") String token);

    @GET("/book/specialpoints")
    @Headers({"companyId: B8FF"})
    Call<SpecialPointInfoRes> layGarage(@Header("token") String token, @Query("lat") double lat, @Query("lng") double lng, @Query("type") int type);

    @GET("/book/laythongbao")
//    Header: token
    @Headers({"companyId: B8FF"})
    Call<ThongBaoResponse> layThongBao(@Header("token") String token);

    /**
     * Shares its endpoint with bookDetail, and the two differ only in the model the response JSON
     * is parsed into.
     */
    @GET("/driver/bookdetail")
//    Header: token
    @Headers({"companyId: B8FF"})
    Call<BookDetailResponse> getBookDetail(@Header("token") String token, @Query("id") String id);



    /**
     * Sent as a GET with the id as an int query value, whereas themDiaChiLuu sends an
     * AddressSavedRequest body by POST.
     */
    @GET("/auth/xoadiachi")
//    Header: token
    @Headers({"companyId: B8FF"})
    Call<GeneralResponse> xoaDiaChi(@Header("token") String token, @Query("id") int id);

    /**
     * Cancellation is a GET that carries the booking id in the idbook query parameter, and the
     * reply reuses BookCarResponse.
     */
    @GET("/book/cancel")
//    Header: token
    @Headers({"companyId: B8FF"})
    Call<BookCarResponse> cancelBookCar(@Header("token") String token, @Query("idbook") String id);

    /**
     * The client's converter serializes the PriceRequest into the JSON body, while the token still
     * travels as a header.
     */
    @Headers({"companyId: B8FF"})
    @POST("/book/priceVer1")
    Call<PriceResponse> getPriceVer1(@Header("token") String token, @Body PriceRequest request);

    /**
     * Two booking paths exist: this one posts a BookCarRequest to submitver3, and bookSelectCar
     * posts a BookSelectCarRequest to selecttaxisubmit. Both replies are parsed into
     * BookCarResponse.
     */
    @Headers({"companyId: B8FF"})
    @POST("/book/submitver3")
    Call<BookCarResponse> bookCar(@Header("token") String token, @Body BookCarRequest model);

    @Headers({"companyId: B8FF"})
    @POST("/book/selecttaxisubmit")
    Call<BookCarResponse> bookSelectCar(@Header("token") String token, @Body BookSelectCarRequest model);

    @Headers({"companyId: B8FF"})
    @POST("/driver/vote")
    Call<BookCarRequest> vote(@Header("token") String token);

    /**
     * The caller builds the MultipartBody.Part, including its part name and content, and the token
     * goes in a header.
     */
    @Multipart
    @Headers({"companyId: B8FF"})
    @POST("/auth/uploadAvatar")
    Call<String> uploadAvatar(@Header("token") String token, @Part MultipartBody.Part body);


    @Headers({"companyId: B8FF"})
    @POST("/book/checkqrcode")
    Call<InfoSCCResponse> getInfoSCCCard(@Header("token") String token, @Body BodySCCRequest model);

    @GET("/driver/bookdetail")
    @Headers({"companyId: B8FF"})
    Call<BookCarRequest> bookDetail(@Header("token") String token, @Query("id") String id);

    /**
     * A POST that carries its code and position only as query parameters and declares no body.
     */
    @Headers({"companyId: B8FF"})
    @POST("/book/checkticketver2")
    Call<TicketInfo> checkTicketVer2(@Header("token") String token, @Query("code") String code, @Query("lat") double lat, @Query("lng") double lng);

    @Headers({"companyId: B8FF"})
    @POST("/driver/votev2")
    Call<GeneralResponse> vote2(@Header("token") String token, @Body VoteRequest body);


    /**
     * The booking id goes in idBook here, with a capital B, whereas cancelBookCar uses idbook.
     */
    @GET("/book/gettaxi")
    @Headers({"companyId: B8FF"})
    Call<DriversInfoResponse> getTaxi(@Header("token") String token, @Query("idBook") String id);

    /**
     * Pre-login calls take no token header. phone and code go in the query string even though the
     * method is POST, and Retrofit leaves out any query value passed as null.
     */
    @Headers({"companyId: B8FF"})
    @POST("/auth/active")
    Call<GeneralResponse> active(@Query("phone") String phone, @Query("code") String activeCode);

    @Headers({"companyId: B8FF"})
    @POST("/auth/signup")
    Call<GeneralResponse> signup(@Body UserRegisterBodyRequest body);

    @Headers({"companyId: B8FF"})
    @POST("/auth/loginver1")
    Call<UserLoginResponse> login(@Body UserLoginRequest body);

    @Headers({"companyId: B8FF"})
    @POST("/auth/resendactive")
    Call<GeneralResponse> resendactive(@Query("phone") String phone);

    @Headers({"companyId: B8FF"})
    @POST("/auth/forgotpwd")
    Call<GeneralResponse> forgotpwd(@Query("phone") String phone);

    @Headers({"companyId: B8FF"})
    @POST("/auth/themdiachi")
    Call<GeneralResponse> themDiaChiLuu(@Header("token") String token, @Body AddressSavedRequest body);

    /**
     * Form-encoded, so name, email and password are sent as url-encoded fields in the body, and
     * Retrofit leaves out a field passed as null.
     */
    @Headers({"companyId: B8FF"})
    @FormUrlEncoded
    @POST("/user/profile")
    Call<GeneralResponse> changeProfile(@Header("token") String token, @Field("name") String name, @Field("email") String mail, @Field("password") String pass);

}
