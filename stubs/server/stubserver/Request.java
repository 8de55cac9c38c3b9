// One request to the replacement server: its path, query, headers and body.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Request {

    public final String path;
    public final byte[] body;
    private final Map<String, String> query = new HashMap<>();
    private final Map<String, String> form = new HashMap<>();
    private final HttpExchange exchange;
    /** Set by a handler whose reply is not JSON. */
    public String contentType;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.path = exchange.getRequestURI().getPath();
        decode(exchange.getRequestURI().getRawQuery(), query);
        try (InputStream in = exchange.getRequestBody()) {
            this.body = in.readAllBytes();
        }
        if (String.valueOf(header("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
            decode(text(), form);
        }
    }

    private static void decode(String raw, Map<String, String> into) throws IOException {
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** A query parameter, or null. */
    public String param(String name) {
        return query.get(name);
    }

    /** A field of a form-encoded body, or null. */
    public String form(String name) {
        return form.get(name);
    }

    public double number(String name) {
        return Double.parseDouble(param(name));
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public <T> T body(Class<T> type) {
        return StubServer.GSON.fromJson(text(), type);
    }

    public JsonObject json() {
        return JsonParser.parseString(text()).getAsJsonObject();
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
