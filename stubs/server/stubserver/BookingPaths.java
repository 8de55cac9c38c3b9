// Car types, fares and prices, bookings and their drivers; /stub/driver/... moves a booking as the driver's phone does.
// Car types come from stubs/data/cartypes.json (the item with no CarType and 0 seats is "any car").
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

class BookingPaths {

    private static JsonArray carTypes;
    /** Bookings by id: the request as sent, with the customer's "phone" and the booking "status" (0 waiting … 9 cancelled by the customer). */
    private static final Map<Integer, JsonObject> bookings = new ConcurrentHashMap<>();
    private static final AtomicInteger lastId = new AtomicInteger(1000);

    static void register(StubServer server) throws Exception {
        carTypes = StubServer.data("cartypes.json").getAsJsonArray();
        server.route("/book/GetCarType", BookingPaths::carTypes);
        server.route("/book/submitver3", request -> {
            String phone = AuthPaths.phoneOf(request);
            if (phone == null) {
                return AuthPaths.status(0, "Phiên đăng nhập đã hết hạn");
            }
            JsonObject booking = request.json();
            booking.addProperty("phone", phone);
            booking.addProperty("status", 0);
            int id = lastId.incrementAndGet();
            bookings.put(id, booking);
            JsonObject reply = AuthPaths.status(1, "Đặt xe thành công");
            reply.addProperty("idbook", id);
            return reply;
        });
        server.route("/book/cancel", request -> {
            JsonObject booking = bookings.get(Integer.parseInt(request.param("idbook")));
            if (booking == null || !booking.get("phone").getAsString().equals(AuthPaths.phoneOf(request))) {
                return AuthPaths.status(0, "Không tìm thấy cuốc xe");
            }
            int status = booking.get("status").getAsInt();
            if (status != 0 && status != 1) {
                return AuthPaths.status(0, "Cuốc xe không thể huỷ");
            }
            booking.addProperty("status", 9);
            return AuthPaths.status(1, "Huỷ thành công");
        });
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
