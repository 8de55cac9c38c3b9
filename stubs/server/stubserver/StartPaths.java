// What the app's start reads: its config file from the resource host (files under stubs/data/images)
// and the store page that GetLatestVersion reads the latest version from. /stub/store publishes a
// version, as the developer does on the store.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class StartPaths {

    private static final Map<String, String> versions = new ConcurrentHashMap<>();

    static void register(StubServer server) throws Exception {
        JsonObject store = StubServer.data("store.json").getAsJsonObject();
        store.keySet().forEach(id -> versions.put(id, store.get(id).getAsString()));
        server.route("/images/", StartPaths::file);
        server.route("/store/apps/details", StartPaths::storePage);
        server.route("/stub/store", request -> versions.put(request.param("id"), request.param("version")));
    }

    private static Object file(Request request) throws Exception {
        Path file = StubServer.dataFile(request.path.substring(1)).normalize();
        if (!file.startsWith(StubServer.dataFile("images")) || !Files.isRegularFile(file)) {
            throw new IllegalArgumentException("no file " + request.path);
        }
        request.contentType = "image/jpeg";
        return Files.readAllBytes(file);
    }

    private static Object storePage(Request request) {
        String version = versions.get(request.param("id"));
        request.contentType = "text/html; charset=utf-8";
        String info = version == null ? "" : "<div class=\"hAyfc\"><div>Current Version</div><span>" + version + "</span></div>";
        return ("<html><body>" + info + "</body></html>").getBytes();
    }
}
