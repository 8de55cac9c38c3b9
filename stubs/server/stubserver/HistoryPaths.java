// Trip history of each user (finished bookings), ratings of the drivers and their pictures.
// A rating is stored on the trip (Star, Comment, StarDate, VoteEdited = number of edits, -1 before
// the first); the limits come from the vote config the app is served (stubs/data/images/<company>/).
// Drivers' pictures are stubs/data/avatars/<driver phone>.png.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HistoryPaths {

    /** Each user's finished trips, with the keys of the app's HistoryDataModel. */
    private static final Map<String, List<JsonObject>> trips = new ConcurrentHashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static void register(StubServer server) throws Exception {
        server.route("/user/historywithstar", HistoryPaths::history);
        server.route("/driver/votev2", HistoryPaths::vote);
        server.route("/driver/getavata", HistoryPaths::avatar);
    }

    /** A booking of that user has finished: it becomes a trip in the history. */
    public static synchronized void recordTrip(String phone, JsonObject trip) {
        if (!trip.has("VoteEdited") || trip.get("VoteEdited").isJsonNull()) {
            trip.addProperty("VoteEdited", -1);
            trip.addProperty("Star", 0);
        }
        trips.computeIfAbsent(phone, p -> new ArrayList<>()).add(trip);
    }

    /** The user's trips that began between begin and end, newest first. */
    private static synchronized Object history(Request request) {
        String phone = AuthPaths.phoneOf(request);
        if (phone == null) {
            return AuthPaths.status(0, "Phiên đăng nhập đã hết hạn");
        }
        LocalDateTime begin = LocalDateTime.parse(request.param("begin"), TIME);
        LocalDateTime end = LocalDateTime.parse(request.param("end"), TIME);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject trip : trips.getOrDefault(phone, new ArrayList<>())) {
            LocalDateTime time = LocalDateTime.parse(trip.get("begin_time").getAsString(), TIME);
            if (!time.isBefore(begin) && !time.isAfter(end)) {
                found.add(trip);
            }
        }
        found.sort(Comparator.comparing((JsonObject trip) -> trip.get("begin_time").getAsString()).reversed());
        JsonArray data = new JsonArray();
        found.forEach(data::add);
        JsonObject reply = AuthPaths.status(1, "Thành công");
        reply.add("data", data);
        return reply;
    }

    /** Rates the driver of one of the user's trips, while the vote config allows it. */
    private static synchronized Object vote(Request request) throws Exception {
        String phone = AuthPaths.phoneOf(request);
        if (phone == null) {
            return AuthPaths.status(0, "Phiên đăng nhập đã hết hạn");
        }
        JsonObject vote = request.json();
        JsonObject trip = null;
        for (JsonObject t : trips.getOrDefault(phone, new ArrayList<>())) {
            if (t.get("Id").getAsInt() == vote.get("bookid").getAsInt()) {
                trip = t;
            }
        }
        if (trip == null) {
            return AuthPaths.status(0, "Không tìm thấy chuyến đi");
        }
        JsonObject config = StubServer.data("images/" + request.header("companyId") + "/android_config_app.json.jpg")
                .getAsJsonObject().getAsJsonObject("voteConfig");
        int edited = trip.get("VoteEdited").getAsInt();
        if (edited >= config.get("soLanDanhGia").getAsInt()) {
            return AuthPaths.status(0, "Chuyến đi đã hết lượt đánh giá");
        }
        LocalDate endDay = LocalDateTime.parse(trip.get("end_time").getAsString(), TIME).toLocalDate();
        if (ChronoUnit.DAYS.between(endDay, LocalDate.now()) > config.get("soNgayHetHanDanhGia").getAsInt()) {
            return AuthPaths.status(0, "Chuyến đi đã hết hạn đánh giá");
        }
        trip.addProperty("Star", vote.get("rating").getAsInt());
        trip.addProperty("Comment", vote.get("comment").getAsString());
        trip.addProperty("StarDate", LocalDateTime.now().format(TIME));
        trip.addProperty("VoteEdited", edited + 1);
        return AuthPaths.status(1, "Cảm ơn bạn đã đánh giá tài xế");
    }

    /** The driver's picture; a driver with none gets a JSON reply, which the app shows as its default picture. */
    private static Object avatar(Request request) throws Exception {
        Path file = StubServer.dataFile("avatars/" + request.param("id") + ".png").normalize();
        if (!file.startsWith(StubServer.dataFile("avatars")) || !Files.isRegularFile(file)) {
            return AuthPaths.status(0, "Tài xế chưa có ảnh");
        }
        request.contentType = "image/png";
        return Files.readAllBytes(file);
    }
}
