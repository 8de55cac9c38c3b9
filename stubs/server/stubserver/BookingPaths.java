// Car types, fares and prices, bookings and their drivers; /stub/driver/... moves a booking as the driver's phone does.
// Car types come from stubs/data/cartypes.json (the item with no CarType and 0 seats is "any car").
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class BookingPaths {

    private static JsonArray carTypes;

    static void register(StubServer server) throws Exception {
        carTypes = StubServer.data("cartypes.json").getAsJsonArray();
        server.route("/book/GetCarType", BookingPaths::carTypes);
    }

    /** The car types served at the asked position; none without a valid token. */
    private static Object carTypes(Request request) {
        JsonObject reply = new JsonObject();
        if (AuthPaths.phoneOf(request) == null) {
            reply.add("Datas", new JsonArray());
            reply.addProperty("Status", 0);
            reply.addProperty("Message", "Phiên đăng nhập đã hết hạn");
        } else {
            reply.add("Datas", carTypes);
            reply.addProperty("Status", 1);
            reply.addProperty("Message", carTypes.size() + " loại xe");
        }
        return reply;
    }
}
