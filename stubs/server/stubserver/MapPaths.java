// The map services the app calls, over the places in stubs/data/places.json (each with name,
// number, street, ward, district, lat, lng): VietBanDo AutoSuggestSearch, WhatHere, GeoCoding and ViaRoute,
// Google geocode (by point or by text) and Google Places autocomplete. Text is matched word by
// word, without regard to case or accents.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers the map routes from a list of places that is loaded once, when the routes are
 * registered; find matches text against the places, nearest picks the closest one by great-circle
 * distance, and describe gives the address text that every route returns.
 */
class MapPaths {

    private static final String VBD = "/V2/service/PartnerPortalService.svc/rest/";
    private static final List<JsonObject> places = new ArrayList<>();
    /** ViaRoute: the road is this much longer than the straight line, and is driven at this many metres a second (25 km/h). */
    private static final double ROAD_FACTOR = 1.3, SPEED = 25 / 3.6;

    static void register(StubServer server) throws Exception {
        for (JsonElement place : StubServer.data("places.json").getAsJsonArray()) {
            places.add(place.getAsJsonObject());
        }
        server.route(VBD + "AutoSuggestSearch", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject place : find(request.json().get("Keyword").getAsString())) {
                list.add(describe(place));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("IsSuccess", true);
            reply.add("List", list);
            reply.addProperty("TotalCount", list.size());
            reply.addProperty("HasMoreItem", false);
            return reply;
        });
        server.route(VBD + "WhatHere", request -> {
            JsonObject point = request.json();
            JsonObject place = nearest(point.get("Latitude").getAsDouble(), point.get("Longitude").getAsDouble());
            JsonObject value = new JsonObject();
            value.addProperty("Number", place.get("number").getAsString().isEmpty() ? null : place.get("number").getAsString());
            value.addProperty("Street", place.get("street").getAsString());
            value.addProperty("Ward", place.get("ward").getAsString());
            value.addProperty("District", place.get("district").getAsString());
            JsonObject reply = new JsonObject();
            reply.addProperty("IsSuccess", true);
            reply.add("Value", value);
            return reply;
        });
        server.route(VBD + "GeoCoding", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject place : find(request.json().get("Keyword").getAsString())) {
                JsonObject item = new JsonObject();
                item.addProperty("Latitude", place.get("lat").getAsDouble());
                item.addProperty("Longitude", place.get("lng").getAsDouble());
                item.addProperty("Address", describe(place));
                list.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("IsSuccess", true);
            reply.add("List", list);
            return reply;
        });
        server.route(VBD + "ViaRoute", request -> {
            // the road through the points: ROAD_FACTOR times the great-circle distance, driven at SPEED
            JsonArray points = request.json().getAsJsonArray("Points");
            double metres = 0;
            for (int i = 1; i < points.size(); i++) {
                JsonObject from = points.get(i - 1).getAsJsonObject(), to = new JsonObject();
                to.add("lat", points.get(i).getAsJsonObject().get("Latitude"));
                to.add("lng", points.get(i).getAsJsonObject().get("Longitude"));
                metres += ROAD_FACTOR * distance(from.get("Latitude").getAsDouble(), from.get("Longitude").getAsDouble(), to);
            }
            JsonObject value = new JsonObject();
            value.addProperty("Distance", Math.round(metres));
            value.addProperty("Time", Math.round(metres / SPEED));
            JsonObject reply = new JsonObject();
            reply.addProperty("IsSuccess", true);
            reply.add("Value", value);
            return reply;
        });
        // Unlike Google, which rejects a request without a valid key and gives each result
        // address_components, place_id and types, this stub ignores the key, fills only
        // formatted_address and geometry.location, and answers a latlng with just the one nearest
        // place.
        server.route("/maps/api/geocode/json", request -> {
            List<JsonObject> found = new ArrayList<>();
            if (request.param("latlng") != null) {
                String[] point = request.param("latlng").split(",");
                found.add(nearest(Double.parseDouble(point[0]), Double.parseDouble(point[1])));
            } else {
                found = find(request.param("address"));
            }
            JsonArray results = new JsonArray();
            for (JsonObject place : found) {
                JsonObject location = new JsonObject();
                location.addProperty("lat", place.get("lat").getAsDouble());
                location.addProperty("lng", place.get("lng").getAsDouble());
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                JsonObject result = new JsonObject();
                result.addProperty("formatted_address", describe(place));
                result.add("geometry", geometry);
                results.add(result);
            }
            return google("results", results);
        });
        // Google sends at most five predictions, with structured text and its own place ids; this
        // stub sends every match, each with only a description and a "hcm-" index id, and ignores
        // the key.
        server.route("/maps/api/place/autocomplete/json", request -> {
            JsonArray predictions = new JsonArray();
            for (JsonObject place : find(request.param("input"))) {
                JsonObject prediction = new JsonObject();
                prediction.addProperty("description", describe(place));
                prediction.addProperty("place_id", "hcm-" + places.indexOf(place));
                predictions.add(prediction);
            }
            return google("predictions", predictions);
        });
    }

    /** A Google reply: its status and what it found. */
    private static JsonObject google(String name, JsonArray found) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", found.size() > 0 ? "OK" : "ZERO_RESULTS");
        reply.add(name, found);
        return reply;
    }

    /** The places whose text holds every word of the keyword. */
    private static List<JsonObject> find(String keyword) {
        List<JsonObject> found = new ArrayList<>();
        String[] words = plain(keyword).trim().split("[\\s,]+");
        for (JsonObject place : places) {
            boolean all = !words[0].isEmpty();
            for (String word : words) {
                all &= plain(describe(place)).contains(word);
            }
            if (all) {
                found.add(place);
            }
        }
        return found;
    }

    private static JsonObject nearest(double lat, double lng) {
        JsonObject nearest = places.get(0);
        for (JsonObject place : places) {
            if (distance(lat, lng, place) < distance(lat, lng, nearest)) {
                nearest = place;
            }
        }
        return nearest;
    }

    /** "name, number street, ward, district". */
    static String describe(JsonObject place) {
        return place.get("name").getAsString() + ", " + (place.get("number").getAsString() + " " + place.get("street").getAsString()).trim()
                + ", " + place.get("ward").getAsString() + ", " + place.get("district").getAsString();
    }

    /** Lower case without accents ("Đường" -> "duong"). */
    private static String plain(String text) {
        return Normalizer.normalize(text.toLowerCase(Locale.ROOT).replace('đ', 'd'), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /** Metres between the point and the place. */
    static double distance(double lat, double lng, JsonObject place) {
        double lat2 = place.get("lat").getAsDouble(), lng2 = place.get("lng").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(lng2 - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
