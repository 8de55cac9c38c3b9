// The map services the app calls: VietBanDo (search, what is here, geocoding, route) and Google geocode and Places autocomplete, over the places in stubs/data.
// stubs/data/places.json: places of Hồ Chí Minh City, each with name, number, street, ward, district, lat, lng.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

class MapPaths {

    static final String VBD = "/V2/service/PartnerPortalService.svc/rest/";
    static JsonArray places;

    static void register(StubServer server) throws Exception {
        places = StubServer.data("places.json").getAsJsonArray();
        server.route(VBD + "WhatHere", MapPaths::whatHere);
        server.route(VBD + "GeoCoding", MapPaths::geoCoding);
    }

    /** The place nearest to the point {"Latitude","Longitude"}. */
    private static Object whatHere(Request request) {
        JsonObject point = request.json();
        double lat = point.get("Latitude").getAsDouble(), lng = point.get("Longitude").getAsDouble();
        JsonObject nearest = null;
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            if (nearest == null || distance(lat, lng, place) < distance(lat, lng, nearest)) {
                nearest = place;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("IsSuccess", nearest != null);
        if (nearest != null) {
            JsonObject value = new JsonObject();
            value.addProperty("Name", nearest.get("name").getAsString());
            value.addProperty("Number", nearest.get("number").getAsString().isEmpty() ? null : nearest.get("number").getAsString());
            value.addProperty("Street", nearest.get("street").getAsString());
            value.addProperty("Ward", nearest.get("ward").getAsString());
            value.addProperty("District", nearest.get("district").getAsString());
            value.addProperty("Latitude", nearest.get("lat").getAsDouble());
            value.addProperty("Longitude", nearest.get("lng").getAsDouble());
            reply.add("Value", value);
        }
        return reply;
    }

    /** The places whose name or address the text {"Keyword"} names, or that contain it. */
    private static Object geoCoding(Request request) {
        String keyword = request.json().get("Keyword").getAsString().toLowerCase(Locale.ROOT).trim();
        JsonArray list = new JsonArray();
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            String name = place.get("name").getAsString().toLowerCase(Locale.ROOT);
            String address = address(place).toLowerCase(Locale.ROOT);
            if (!keyword.isEmpty() && (keyword.contains(name) || keyword.contains(address) || name.contains(keyword) || address.contains(keyword))) {
                JsonObject item = new JsonObject();
                item.addProperty("Latitude", place.get("lat").getAsDouble());
                item.addProperty("Longitude", place.get("lng").getAsDouble());
                item.addProperty("Address", address(place));
                list.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("IsSuccess", list.size() > 0);
        reply.add("List", list);
        return reply;
    }

    /** "number street, ward, district", as the app writes an address. */
    static String address(JsonObject place) {
        return (place.get("number").getAsString() + " " + place.get("street").getAsString()).trim()
                + ", " + place.get("ward").getAsString() + ", " + place.get("district").getAsString();
    }

    /** Metres between the point and the place. */
    static double distance(double lat, double lng, JsonObject place) {
        double lat2 = place.get("lat").getAsDouble(), lng2 = place.get("lng").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(lng2 - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
