/*
 * Declares the map-service endpoints, each a POST that sends the RegisterKey header and a JSON
 * body. WhatHere takes a Point, GeoCoding and AutoSuggestSearch take free-form JsonObject bodies,
 * and ViaRoute takes a ViaRouteBody. Paths have no leading slash, so they resolve relative to the
 * base URL set in API.
 */
package vn.garraren.taxi.thinhhung.networking.host_interface;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import vn.garraren.taxi.thinhhung.networking.model.AutoSearchResponse;
import vn.garraren.taxi.thinhhung.networking.model.LatLngVBDRes;
import vn.garraren.taxi.thinhhung.networking.model.Point;
import vn.garraren.taxi.thinhhung.networking.model.VBDAddressRes;
import vn.garraren.taxi.thinhhung.networking.model.ViaRouteBody;
import vn.garraren.taxi.thinhhung.networking.model.ViaRouteResponse;

public interface ApiVietBanDoService {

    @POST("V2/service/PartnerPortalService.svc/rest/WhatHere")
    Call<VBDAddressRes> getAddressVietBanDo(@Header("RegisterKey") String registerKey, @Body Point body);

    /**
     * The JsonObject is sent exactly as the caller built it, so its field names are not checked
     * here.
     */
    @POST("V2/service/PartnerPortalService.svc/rest/GeoCoding")
    Call<LatLngVBDRes> getLatLngVietBanDo(@Header("RegisterKey") String registerKey, @Body JsonObject body);

    @POST("V2/service/PartnerPortalService.svc/rest/ViaRoute")
    Call<ViaRouteResponse> findDirection(@Header("RegisterKey") String registerKey, @Body ViaRouteBody body);

    @POST("V2/service/PartnerPortalService.svc/rest/AutoSuggestSearch")
    Call<AutoSearchResponse> getAutoComplete(@Header("RegisterKey") String registerKey, @Body JsonObject body);
}
