// Promotions open to each user, with their conditions and use counts. They start from
// stubs/data/promotions.json: Code, NameEvent, IsSubPercent, Money, LimitCount, Description,
// Condition (fare tiers, applied by the app) and an optional Area {Lat, Lng, Radius in metres}
// that the pickup must lie in. Each user's use counts start at 0; a booking with a code calls use().
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PromotionPaths {

    private static final List<JsonObject> promotions = new ArrayList<>();
    /** phone -> promotion code -> times used */
    private static final Map<String, Map<String, Integer>> uses = new ConcurrentHashMap<>();

    static void register(StubServer server) throws Exception {
        for (JsonElement promotion : StubServer.data("promotions.json").getAsJsonArray()) {
            promotions.add(promotion.getAsJsonObject());
        }
        server.route("/book/getmyticket", request -> {
            String phone = AuthPaths.phoneOf(request);
            if (phone == null) {
                return AuthPaths.status(0, "Phiên đăng nhập đã hết hạn, vui lòng đăng nhập lại");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject promotion : promotions) {
                mine.add(ofUser(promotion, phone));
            }
            return mine;
        });
        server.route("/book/checkticketver2", request -> check(request, true));
        server.route("/book/checkticket", request -> check(request, false));
    }

    /** A booking of that user used the code: one use more. */
    public static void use(String phone, String code) {
        JsonObject promotion = find(code);
        if (promotion != null) {
            uses.computeIfAbsent(phone, p -> new ConcurrentHashMap<>()).merge(promotion.get("Code").getAsString(), 1, Integer::sum);
        }
    }

    private static Object check(Request request, boolean atPickup) {
        String phone = AuthPaths.phoneOf(request);
        if (phone == null) {
            return AuthPaths.status(0, "Phiên đăng nhập đã hết hạn, vui lòng đăng nhập lại");
        }
        JsonObject promotion = find(request.param("code"));
        if (promotion == null) {
            return AuthPaths.status(0, "Mã khuyến mãi không tồn tại");
        }
        JsonObject ticket = ofUser(promotion, phone);
        if (ticket.get("UseCount").getAsInt() >= ticket.get("LimitCount").getAsInt()) {
            return AuthPaths.status(0, "Mã khuyến mãi đã hết lượt sử dụng");
        }
        JsonObject area = promotion.getAsJsonObject("Area");
        if (atPickup && area != null && metres(request.number("lat"), request.number("lng"),
                area.get("Lat").getAsDouble(), area.get("Lng").getAsDouble()) > area.get("Radius").getAsDouble()) {
            return AuthPaths.status(0, "Mã khuyến mãi không áp dụng tại điểm đón này");
        }
        ticket.addProperty("status", 1);
        ticket.addProperty("message", "Mã khuyến mãi hợp lệ");
        return ticket;
    }

    private static JsonObject find(String code) {
        for (JsonObject promotion : promotions) {
            if (promotion.get("Code").getAsString().equalsIgnoreCase(code)) {
                return promotion;
            }
        }
        return null;
    }

    private static JsonObject ofUser(JsonObject promotion, String phone) {
        JsonObject copy = promotion.deepCopy();
        copy.addProperty("UseCount", uses.getOrDefault(phone, Map.of()).getOrDefault(promotion.get("Code").getAsString(), 0));
        return copy;
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
