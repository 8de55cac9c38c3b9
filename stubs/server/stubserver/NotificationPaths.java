// Notifications and the pictures they link. Every user gets those of stubs/data/notifications.json
// (Type 0 text, 1 picture link, 2-4 HTML; Content, Note, CreateTime); /stub/notify sends one more
// to one user, as the operator does (Content = the request body, CreateTime = now). The pictures
// the links name are files under stubs/data/notify.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class NotificationPaths {

    private static final List<JsonObject> everyone = new ArrayList<>();
    /** phone -> notifications sent to that user alone */
    private static final Map<String, List<JsonObject>> sent = new ConcurrentHashMap<>();

    static void register(StubServer server) throws Exception {
        for (JsonElement notification : StubServer.data("notifications.json").getAsJsonArray()) {
            everyone.add(notification.getAsJsonObject());
        }
        server.route("/book/laythongbao", request -> {
            String phone = AuthPaths.phoneOf(request);
            if (phone == null) {
                return AuthPaths.status(0, "Phiên đăng nhập đã hết hạn, vui lòng đăng nhập lại");
            }
            List<JsonObject> mine = new ArrayList<>(everyone);
            mine.addAll(sent.getOrDefault(phone, List.of()));
            // newest last
            mine.sort(Comparator.comparing(notification -> notification.get("CreateTime").getAsString()));
            JsonObject reply = AuthPaths.status(1, "");
            reply.add("data", StubServer.GSON.toJsonTree(mine));
            return reply;
        });
        server.route("/notify/", NotificationPaths::picture);
        server.route("/stub/notify", request -> {
            JsonObject notification = new JsonObject();
            notification.addProperty("Type", Integer.parseInt(request.param("type")));
            notification.addProperty("Content", request.text());
            notification.addProperty("Note", request.param("note"));
            notification.addProperty("CreateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            sent.computeIfAbsent(request.param("phone"), p -> new CopyOnWriteArrayList<>()).add(notification);
            return notification;
        });
    }

    private static Object picture(Request request) throws Exception {
        Path file = StubServer.dataFile(request.path.substring(1)).normalize();
        if (!file.startsWith(StubServer.dataFile("notify")) || !Files.isRegularFile(file)) {
            throw new IllegalArgumentException("no picture " + request.path);
        }
        request.contentType = "image/png";
        return Files.readAllBytes(file);
    }
}
