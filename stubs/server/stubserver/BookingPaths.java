// Car types, fares and prices, bookings and their drivers; /stub/driver/... moves a booking as the driver's phone does.
// Car types come from stubs/data/cartypes.json (the item with no CarType and 0 seats is "any car"), the fare table
// from stubs/data/fares.json (per CarType and CountSeat: Open for the first FirstMetres, then PerKm for each km), the
// drivers and their cars from stubs/data/fleet.json (the keys of the app's CarModelResponse; a car's type is the part
// of taxi_model before "_"). A finished booking becomes a trip in the user's history (HistoryPaths).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

class BookingPaths {

    private static JsonArray carTypes, fares, promotions;
    private static final List<JsonObject> fleet = new ArrayList<>();
    /**
     * Bookings by id: the request as sent (a booking of chosen cars also keeps their "taxis"), with the customer's
     * "phone", the booking "status" (0 waiting, 1 driver on the way, 6 on trip, 7 done, 9 cancelled by the customer),
     * the accepting "driver" (phone) and "taxiaccept" (his taxi_no), and the finished trip in "history".
     */
    private static final Map<Integer, JsonObject> bookings = new ConcurrentHashMap<>();
    private static final AtomicInteger lastId = new AtomicInteger(1000);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static void register(StubServer server) throws Exception {
        carTypes = StubServer.data("cartypes.json").getAsJsonArray();
        fares = StubServer.data("fares.json").getAsJsonArray();
        promotions = StubServer.data("promotions.json").getAsJsonArray();
        for (JsonElement car : StubServer.data("fleet.json").getAsJsonArray()) {
            fleet.add(car.getAsJsonObject());
        }
        server.route("/book/GetCarType", BookingPaths::carTypes);
        server.route("/book/priceVer1", BookingPaths::prices);
        server.route("/book/submitver3", request -> submit(request, request.json()));
        server.route("/book/selecttaxisubmit", request -> {
            // kept with the keys of a booking of /book/submitver3
            JsonObject select = request.json();
            JsonObject booking = new JsonObject();
            for (String key : new String[]{"taxis", "from", "target", "pick_time", "note", "ticket"}) {
                booking.add(key, select.get(key));
            }
            booking.addProperty("Money", select.get("giatiendukien").getAsInt());
            booking.addProperty("Distance", select.get("quangduongdukien").getAsInt());
            return submit(request, booking);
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
        server.route("/driver/bookdetail", BookingPaths::detail);
        server.route("/book/gettaxi", BookingPaths::taxi);
        server.route("/driver/listcustomVer2", BookingPaths::freeCars);
        server.route("/stub/driver/accept", BookingPaths::accept);
        server.route("/stub/driver/start", request -> {
            JsonObject booking = bookings.get(Integer.parseInt(request.param("idbook")));
            if (booking == null || booking.get("status").getAsInt() != 1) {
                return AuthPaths.status(0, "Cuốc xe chưa có tài xế đón");
            }
            booking.addProperty("status", 6);
            booking.addProperty("begin_time", LocalDateTime.now().format(TIME));
            return AuthPaths.status(1, "Bắt đầu chuyến đi");
        });
        server.route("/stub/driver/finish", BookingPaths::finish);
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

    /** One price per row of the fare table for the asked distance (metres), to the nearest 1.000 đ. */
    private static Object prices(Request request) {
        if (AuthPaths.phoneOf(request) == null) {
            return AuthPaths.status(0, "Phiên đăng nhập đã hết hạn");
        }
        double metres = request.json().get("distance").getAsDouble();
        JsonArray prices = new JsonArray();
        for (JsonElement element : fares) {
            JsonObject fare = element.getAsJsonObject();
            double money = fare.get("Open").getAsDouble()
                    + Math.max(0, metres - fare.get("FirstMetres").getAsDouble()) / 1000 * fare.get("PerKm").getAsDouble();
            JsonObject price = new JsonObject();
            price.addProperty("ModelName", fare.get("CarType").getAsString() + "_" + fare.get("CountSeat").getAsInt());
            price.addProperty("Sheat", fare.get("CountSeat").getAsInt());
            price.addProperty("Money", Math.round(money / 1000) * 1000);
            prices.add(price);
        }
        JsonObject reply = AuthPaths.status(1, "Thành công");
        reply.add("prices", prices);
        return reply;
    }

    /** A new booking of the user, waiting for a driver. */
    private static Object submit(Request request, JsonObject booking) {
        String phone = AuthPaths.phoneOf(request);
        if (phone == null) {
            return AuthPaths.status(0, "Phiên đăng nhập đã hết hạn");
        }
        int id = lastId.incrementAndGet();
        booking.addProperty("phone", phone);
        booking.addProperty("status", 0);
        booking.addProperty("ThoiGianDatCuoc", LocalDateTime.now().format(TIME));
        booking.add("taxiaccept", new JsonArray());
        booking.add("history", new JsonArray());
        bookings.put(id, booking);
        JsonObject reply = AuthPaths.status(1, "Đặt xe thành công");
        reply.addProperty("idbook", id);
        return reply;
    }

    /** One of the user's bookings, or null. */
    private static JsonObject mine(Request request, String id) {
        JsonObject booking = bookings.get(Integer.parseInt(id));
        return booking != null && booking.get("phone").getAsString().equals(AuthPaths.phoneOf(request)) ? booking : null;
    }

    /** The booking as booked (the keys of BookCarRequest) and as followed (the keys of BookDetailResponse). */
    private static Object detail(Request request) {
        JsonObject booking = mine(request, request.param("id"));
        if (booking == null) {
            return AuthPaths.status(-1, "Không tìm thấy cuốc xe");
        }
        JsonObject reply = booking.deepCopy();
        reply.addProperty("$id", request.param("id"));
        reply.add("DiemDi", booking.get("from"));
        reply.add("DiemDen", booking.get("target"));
        reply.addProperty("KmDuKiem", Math.round(booking.get("Distance").getAsInt() / 1000.0));
        reply.addProperty("TienDuKien", booking.get("Money").getAsInt());
        reply.add("PhuPhi", new JsonArray());
        int requested = booking.has("taxis") ? 1 : 0;
        for (JsonElement condition : booking.has("condition") ? booking.getAsJsonArray("condition") : new JsonArray()) {
            requested += condition.getAsJsonObject().get("soluong").getAsInt();
        }
        reply.addProperty("taxirequest", requested);
        reply.addProperty("message", switch (booking.get("status").getAsInt()) {
            case 0 -> "Đang chờ tài xế";
            case 1 -> "Tài xế đang đến đón";
            case 6 -> "Đang trong chuyến đi";
            case 7 -> "Hoàn tất chuyến đi";
            default -> "Khách hàng đã huỷ cuốc";
        });
        return reply;
    }

    /** The cars that took the booking. */
    private static Object taxi(Request request) {
        JsonObject booking = mine(request, request.param("idBook"));
        JsonArray data = new JsonArray();
        for (JsonElement taxiNo : booking == null ? new JsonArray() : booking.getAsJsonArray("taxiaccept")) {
            for (JsonObject car : fleet) {
                if (car.get("taxi_no").equals(taxiNo)) {
                    data.add(car);
                }
            }
        }
        JsonObject reply = data.size() > 0 ? AuthPaths.status(1, "Thành công") : AuthPaths.status(0, "Chưa có tài xế nhận cuốc");
        reply.add("data", data);
        return reply;
    }

    /**
     * The free cars within radius metres of the position, nearest first, at most soluongxe: of type modelChon (empty:
     * any) and seat seats (0: any), none of the types listed in modelKoChon.
     */
    private static Object freeCars(Request request) {
        List<JsonObject> found = new ArrayList<>();
        if (AuthPaths.phoneOf(request) == null) {
            return found;
        }
        for (JsonObject car : fleet) {
            double metres = MapPaths.distance(request.number("lat"), request.number("lng"), car);
            if (metres <= request.number("radius") && busy(car) == null
                    && fits(car, request.param("modelChon"), (int) request.number("seat"), request.param("modelKoChon"))) {
                JsonObject free = car.deepCopy();
                free.addProperty("distanceToPickup", metres);
                found.add(free);
            }
        }
        found.sort(Comparator.comparingDouble(car -> car.get("distanceToPickup").getAsDouble()));
        return found.subList(0, Math.min(found.size(), (int) request.number("soluongxe")));
    }

    private static boolean fits(JsonObject car, String carType, int seat, String excludedTypes) {
        String type = car.get("taxi_model").getAsString().split("_")[0];
        return (carType == null || carType.isEmpty() || carType.equalsIgnoreCase(type))
                && (seat == 0 || seat == car.get("taxi_seat").getAsInt())
                && (excludedTypes == null || !Arrays.asList(excludedTypes.toUpperCase().split(",")).contains(type.toUpperCase()));
    }

    /** The booking the car's driver is on (driving to the pickup or on the trip), or null. */
    private static JsonObject busy(JsonObject car) {
        for (JsonObject booking : bookings.values()) {
            int status = booking.get("status").getAsInt();
            if ((status == 1 || status == 6) && car.get("phone").equals(booking.get("driver"))) {
                return booking;
            }
        }
        return null;
    }

    /**
     * The driver (phone) takes a waiting booking offered to his car: a booking of chosen cars is offered to those
     * only, any other to the cars that fit one of its conditions. The booking goes to 1 and his car is its taxi.
     */
    private static synchronized Object accept(Request request) {
        JsonObject booking = bookings.get(Integer.parseInt(request.param("idbook")));
        JsonObject car = null;
        for (JsonObject c : fleet) {
            if (c.get("phone").getAsString().equals(request.param("driver"))) {
                car = c;
            }
        }
        if (booking == null || car == null || booking.get("status").getAsInt() != 0 || busy(car) != null) {
            return AuthPaths.status(0, "Cuốc xe không còn chờ hoặc tài xế đang bận");
        }
        boolean offered = booking.has("taxis") && booking.getAsJsonArray("taxis").contains(car.get("taxi_no"));
        for (JsonElement element : booking.has("condition") ? booking.getAsJsonArray("condition") : new JsonArray()) {
            JsonObject condition = element.getAsJsonObject();
            offered |= fits(car, condition.has("loaixe") ? condition.get("loaixe").getAsString() : "", condition.get("socho").getAsInt(),
                    condition.has("model_khong_dieu") ? condition.get("model_khong_dieu").getAsString() : "");
        }
        if (!offered) {
            return AuthPaths.status(0, "Cuốc xe không dành cho xe này");
        }
        booking.addProperty("status", 1);
        booking.add("driver", car.get("phone"));
        booking.getAsJsonArray("taxiaccept").add(car.get("taxi_no"));
        return AuthPaths.status(1, "Đã nhận cuốc");
    }

    /** The trip ends with the metered money: the booking is done and becomes a trip in the user's history. */
    private static synchronized Object finish(Request request) {
        int id = Integer.parseInt(request.param("idbook"));
        JsonObject booking = bookings.get(id);
        if (booking == null || booking.get("status").getAsInt() != 6) {
            return AuthPaths.status(0, "Cuốc xe chưa bắt đầu");
        }
        JsonObject car = null;
        for (JsonObject c : fleet) {
            if (c.get("phone").equals(booking.get("driver"))) {
                car = c;
            }
        }
        int money = (int) request.number("money");
        JsonObject trip = new JsonObject();
        trip.addProperty("Id", id);
        trip.add("begin_location", booking.get("from"));
        trip.add("end_location", booking.get("target"));
        trip.add("begin_time", booking.get("begin_time"));
        trip.addProperty("end_time", LocalDateTime.now().format(TIME));
        trip.addProperty("isComplete", true);
        trip.addProperty("money", money);
        trip.addProperty("distance", booking.get("Distance").getAsInt());
        trip.add("driverName", car.get("name"));
        trip.add("driverPhone", car.get("phone"));
        trip.add("taxiId", car.get("taxi_no"));
        trip.add("Bs", car.get("Bs"));
        trip.addProperty("IdBangGiaTuyen", booking.has("IdBangGiaTuyen") ? booking.get("IdBangGiaTuyen").getAsInt() : 0);
        trip.addProperty("LoaiCuoc", booking.has("LoaiCuoc") ? booking.get("LoaiCuoc").getAsInt() : 0);
        trip.addProperty("HinhThucThanhToan", 0);
        trip.addProperty("PhuPhi", 0);
        String code = booking.has("ticket") && !booking.get("ticket").isJsonNull() ? booking.get("ticket").getAsString() : "";
        if (!code.isEmpty()) {
            discount(trip, code, money);
            PromotionPaths.use(booking.get("phone").getAsString(), code);
        }
        booking.addProperty("status", 7);
        booking.getAsJsonArray("history").add(trip);
        HistoryPaths.recordTrip(booking.get("phone").getAsString(), trip.deepCopy());
        return AuthPaths.status(1, "Hoàn tất chuyến đi");
    }

    /**
     * The promotion on the trip's fare: without conditions its Money (a percentage when IsSubPercent); otherwise the
     * condition with the highest min the fare reaches gives value, a percentage capped at max đ.
     */
    private static void discount(JsonObject trip, String code, int money) {
        for (JsonElement element : promotions) {
            JsonObject promotion = element.getAsJsonObject();
            if (!promotion.get("Code").getAsString().equalsIgnoreCase(code)) {
                continue;
            }
            boolean percent = promotion.get("IsSubPercent").getAsBoolean();
            int value = promotion.get("Money").getAsInt();
            JsonObject tier = null;
            for (JsonElement condition : promotion.getAsJsonArray("Condition")) {
                int min = condition.getAsJsonObject().get("min").getAsInt();
                if (money >= min && (tier == null || min > tier.get("min").getAsInt())) {
                    tier = condition.getAsJsonObject();
                }
            }
            if (promotion.getAsJsonArray("Condition").size() > 0) {
                value = tier == null ? 0 : tier.get("value").getAsInt();
                if (percent && tier != null && money * value / 100 > tier.get("max").getAsInt()) {
                    percent = false;
                    value = tier.get("max").getAsInt();
                }
            }
            trip.add("TiketCode", promotion.get("Code"));
            trip.add("EventName", promotion.get("NameEvent"));
            trip.addProperty("TicketMoney", value);
            trip.addProperty("TiketIsPercent", percent);
        }
    }
}
