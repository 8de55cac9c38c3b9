// Fixed-route fares (stubs/data/routes.json), special points such as garages near a position
// (stubs/data/specialpoints.json), and the pictures they show: files under stubs/data/pictures,
// served at /pictures/<file> (fare pictures fare_<CarType>_<CountSeat>.png for CarItem.linkFare,
// and the points' photos).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class RoutePaths {

    /** Points farther than this from the asked position are not near it. */
    private static final double NEAR_METRES = 30000;
    private static JsonArray routes, points;

    static void register(StubServer server) throws Exception {
        routes = StubServer.data("routes.json").getAsJsonArray();
        points = StubServer.data("specialpoints.json").getAsJsonArray();
        server.route("/book/laybanggiatuyen", RoutePaths::routeFares);
        server.route("/book/specialpoints", RoutePaths::specialPoints);
        server.route("/pictures/", RoutePaths::picture);
    }

    /** The rows of one car type (model) and seat count (soghe); model ALLBGT is every type, soghe 0 every count. */
    private static Object routeFares(Request request) {
        JsonObject reply = new JsonObject();
        JsonArray datas = new JsonArray();
        if (AuthPaths.phoneOf(request) == null) {
            reply.addProperty("Status", 0);
            reply.addProperty("Message", "Phiên đăng nhập đã hết hạn");
        } else {
            String model = request.param("model");
            int soGhe = (int) request.number("soghe");
            for (JsonElement element : routes) {
                JsonObject row = element.getAsJsonObject();
                if (("ALLBGT".equalsIgnoreCase(model) || row.get("LoaiXe").getAsString().equalsIgnoreCase(model))
                        && (soGhe == 0 || row.get("SoGhe").getAsInt() == soGhe)) {
                    datas.add(row);
                }
            }
            reply.addProperty("Status", 1);
            reply.addProperty("Message", "Thành công");
        }
        reply.add("Datas", datas);
        return reply;
    }

    /** The points of that type near the position, nearest first. */
    private static Object specialPoints(Request request) {
        if (AuthPaths.phoneOf(request) == null) {
            return AuthPaths.status(0, "Phiên đăng nhập đã hết hạn");
        }
        double lat = request.number("lat"), lng = request.number("lng");
        int type = (int) request.number("type");
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : points) {
            JsonObject point = element.getAsJsonObject();
            if (point.get("Type").getAsInt() == type && metres(lat, lng, point) <= NEAR_METRES) {
                near.add(point);
            }
        }
        near.sort(Comparator.comparingDouble(point -> metres(lat, lng, point)));
        JsonArray data = new JsonArray();
        near.forEach(data::add);
        JsonObject reply = AuthPaths.status(1, near.size() + " điểm gần bạn");
        reply.add("data", data);
        return reply;
    }

    private static double metres(double lat, double lng, JsonObject point) {
        double lat2 = point.get("Lat").getAsDouble(), lng2 = point.get("Lng").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(lng2 - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Object picture(Request request) throws Exception {
        Path file = StubServer.dataFile(request.path.substring(1)).normalize();
        if (!file.startsWith(StubServer.dataFile("pictures")) || !Files.isRegularFile(file)) {
            throw new IllegalArgumentException("no file " + request.path);
        }
        request.contentType = "image/png";
        return Files.readAllBytes(file);
    }
}
