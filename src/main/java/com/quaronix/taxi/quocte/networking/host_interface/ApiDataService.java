/*
 * Retrofit interface declaring the booking server's HTTP calls; API.getAPIService binds it to
 * HOST_SERVER. Each method returns a Call that sends nothing until it is executed or enqueued.
 * Paths begin with a slash, so they resolve from the host root. Every method except
 * getHistorywithstar sends the fixed companyId header through @Headers. login, signup, forgotpwd,
 * active and resendactive take no token, while every other method passes the caller's token in a
 * token header.
 */
package com.quaronix.taxi.quocte.networking.host_interface;

import vn.garraren.taxi.thinhhung.models.RespTuyenModel;
import vn.garraren.taxi.thinhhung.models.VoteRequest;
import vn.garraren.taxi.thinhhung.models.price.PriceResponse;
import com.quaronix.taxi.quocte.networking.model.AddressSavedRequest;
import vn.garraren.taxi.thinhhung.networking.model.AddressSavedResponse;
import vn.garraren.taxi.thinhhung.networking.model.BodySCCRequest;
import com.quaronix.taxi.quocte.networking.model.BookCarRequest;
import vn.garraren.taxi.thinhhung.networking.model.BookCarResponse;
import vn.garraren.taxi.thinhhung.networking.model.BookDetailResponse;
import vn.garraren.taxi.thinhhung.networking.model.BookSelectCarRequest;
import com.quaronix.taxi.quocte.networking.model.CarModelResponse;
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

public interface ApiDataService {
    @Headers({"companyId: 5A41"})
    @POST("/auth/loginver1")
    Call<UserLoginResponse> login(@Body UserLoginRequest bodyRequest);

    @Headers({"companyId: 5A41"})
    @POST("/auth/signup")
    Call<GeneralResponse> signup(@Body UserRegisterBodyRequest bodyRequest);

    /**
     * POST with no body: the phone number travels only as a query parameter, as in active and
     * resendactive.
     */
    @Headers({"companyId: 5A41"})
    @POST("/auth/forgotpwd")
    Call<GeneralResponse> forgotpwd(@Query("phone") String phoneNumber);

    @Headers({"companyId: 5A41"})
    @POST("/auth/active")
    Call<GeneralResponse> active(@Query("phone") String phoneNumber, @Query("code") String codeActive);

    @Headers({"companyId: 5A41"})
    @POST("/auth/resendactive")
    Call<GeneralResponse> resendactive(@Query("phone") String phoneNumber);

    @Headers({"companyId: 5A41"})
    @FormUrlEncoded
    @POST("/user/profile")
    Call<GeneralResponse> changeProfile(@Header("token") String token, @Field("name") String fullName,
                                        @Field("email") String email,
                                        @Field("password") String password);

    /**
     * The path fixes modelChon and modelKoChon as empty and seat as 0, and Retrofit appends lat,
     * lng, radius and soluongxe after them.
     */
    @GET("/driver/listcustomVer2?modelChon=&modelKoChon=&seat=0")
    @Headers({"companyId: 5A41"})
    Call<List<CarModelResponse>> getFreeDriverForTime(@Header("token") String token,
                                                      @Query("lat") double lat, @Query("lng") double lng,
                                                      @Query("radius") int radius, @Query("soluongxe") int soluongxe);

    /**
     * Same route as getFreeDriverForTime and ApiEndPoint.ENDPOINT_GET_FREECAR, with every filter
     * supplied by the caller.
     */
    @GET("/driver/listcustomVer2")
    @Headers({"companyId: 5A41"})
    Call<List<CarModelResponse>> getFreeDriver(@Header("token") String token,
                                               @Query("lat") double lat, @Query("lng") double lng,
                                               @Query("modelChon") String modelChon, @Query("modelKoChon") String modelKoChon,
                                               @Query("seat") int seat,
                                               @Query("radius") int radius, @Query("soluongxe") int soluongxe);

    /**
     * POST that carries the code and coordinates as query parameters, whereas checkTicket fetches
     * a TicketInfo by GET with only the code.
     */
    @Headers({"companyId: 5A41"})
    @POST("/book/checkticketver2")
    Call<TicketInfo> checkTicketVer2(@Header("token") String token,
                                     @Query("code") String code,
                                     @Query("lat") double lat, @Query("lng") double lng);

    @GET("/book/checkticket")
    @Headers({"companyId: 5A41"})
    Call<TicketInfo> checkTicket(@Header("token") String token, @Query("code") String code);

    /**
     * Returns the same BookCarResponse type as bookSelectCar and cancelBookCar, but posts a
     * BookCarRequest body.
     */
    @Headers({"companyId: 5A41"})
    @POST("/book/submitver3")
    Call<BookCarResponse> bookCar(@Header("token") String token, @Body BookCarRequest bookCarRequest);

    @Headers({"companyId: 5A41"})
    @POST("/book/selecttaxisubmit")
    Call<BookCarResponse> bookSelectCar(@Header("token") String token, @Body BookSelectCarRequest bookCarRequest);

    /**
     * Same path as ApiEndPoint.ENDPOINT_GET_PRICE; the PriceRequest is sent as the request body.
     */
    @Headers({"companyId: 5A41"})
    @POST("/book/priceVer1")
    Call<PriceResponse> getPriceVer1(@Header("token") String token, @Body PriceRequest bodyRequest);

    /**
     * bookDetail and getBookDetail hit the same path with the same id query but decode the body
     * into different types.
     */
    @GET("/driver/bookdetail")
    @Headers({"companyId: 5A41"})
    Call<BookCarRequest> bookDetail(@Header("token") String token, @Query("id") String idBook);

    @GET("/book/GetCarType")
    @Headers({"companyId: 5A41"})
    Call<CarTypeResponse> getCarType(@Header("token") String token, @Query("lat") double lat, @Query("lng") double lng);

    /**
     * Cancellation is a GET keyed by the query name idbook, whereas getTaxi uses idBook; the
     * server sees these as distinct names.
     */
    @GET("/book/cancel")
    @Headers({"companyId: 5A41"})
    Call<BookCarResponse> cancelBookCar(@Header("token") String token, @Query("idbook") String idBook);

    /**
     * The only call without the fixed header: the caller supplies companyId both as a header and
     * as a query parameter, and begin and end are passed through as plain strings.
     */
    @GET("/user/historywithstar")
    Call<HistoryResponse> getHistorywithstar(
            @Header("companyId") String companyId,
            @Header("token") String token,
            @Query("begin") String strBegin,
            @Query("end") String strEnd,
            @Query("companyId") String queryCompanyId);

    @GET("/driver/bookdetail")
    @Headers({"companyId: 5A41"})
    Call<BookDetailResponse> getBookDetail(@Header("token") String token, @Query("id") String bookId);

    /**
     * Same path as ApiEndPoint.ENDPOINT_GET_PROMO; the reply is decoded as a JSON list.
     */
    @GET("/book/getmyticket")
    @Headers({"companyId: 5A41"})
    Call<List<PromoResponse>> getMyTicket(@Header("token") String token);

    @Headers({"companyId: 5A41"})
    @POST("/book/checkqrcode")
    Call<InfoSCCResponse> getInfoSCCCard(@Header("token") String token, @Body BodySCCRequest bodyRequest);

    /**
     * vote sends only the token, while vote2 adds a VoteRequest body and returns GeneralResponse.
     */
    @Headers({"companyId: 5A41"})
    @POST("/driver/vote")
    Call<BookCarRequest> vote(@Header("token") String token);

    @Headers({"companyId: 5A41"})
    @POST("/driver/votev2")
    Call<GeneralResponse> vote2(@Header("token") String token, @Body VoteRequest voteRequest);

    /**
     * Multipart upload: filePart must already carry its form name and content, and the reply is
     * decoded as a plain String.
     */
    @Headers({"companyId: 5A41"})
    @Multipart
    @POST("/auth/uploadAvatar")
    Call<String> uploadAvatar(@Header("token") String token, @Part MultipartBody.Part filePart);

    @GET("/book/specialpoints")
    @Headers({"companyId: 5A41"})
    Call<SpecialPointInfoRes> layGarage(@Header("token") String token, @Query("lat") double lat, @Query("lng") double lng, @Query("type") int type);

    @GET("/book/gettaxi")
    @Headers({"companyId: 5A41"})
    Call<DriversInfoResponse> getTaxi(@Header("token") String token, @Query("idBook") String idBook);

    @GET("/book/laybanggiatuyen")
    @Headers({"companyId: 5A41"})
    Call<RespTuyenModel> getBangGiaTuyen(@Header("token") String token, @Query("lat") double lat, @Query("lng") double lng, @Query("model") String model, @Query("soghe") int soghe);

    @GET("/book/laythongbao")
    @Headers({"companyId: 5A41"})
    Call<ThongBaoResponse> layThongBao(@Header("token") String token);

    /**
     * getDiaChiLuu returns a list of AddressSavedResponse, xoaDiaChi takes an int id query, and
     * themDiaChiLuu posts an AddressSavedRequest body.
     */
    @GET("/auth/getdiachi")
    @Headers({"companyId: 5A41"})
    Call<List<AddressSavedResponse>> getDiaChiLuu(@Header("token") String token);

    @GET("/auth/xoadiachi")
    @Headers({"companyId: 5A41"})
    Call<GeneralResponse> xoaDiaChi(@Header("token") String token, @Query("id") int id);

    @Headers({"companyId: 5A41"})
    @POST("/auth/themdiachi")
    Call<GeneralResponse> themDiaChiLuu(@Header("token") String token, @Body AddressSavedRequest bodyRequest);
}
