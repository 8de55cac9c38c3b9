// Replacement server for every host the app calls (stubs/hosts maps their names to 127.0.0.1):
// plain HTTP on port 80, HTTPS on 443 for every host in stubs/hosts with the self-signed
// certificate that scripts/aapt.sh makes; credentials and tokens are taken over HTTPS only. Each area's paths are in its own *Paths
// class; the data they start from is in stubs/data. Paths under /stub/ stand in for what people
// and devices outside the app do (SMS, the driver's phone).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Security;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** Answers one request: a byte[] is sent as it is, anything else as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer instance;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    /** Starts the server once; later calls return the same one. */
    public static synchronized StubServer start() throws Exception {
        if (instance == null) {
            instance = new StubServer();
            StartPaths.register(instance);
            AuthPaths.register(instance);
            AddressPaths.register(instance);
            MapPaths.register(instance);
            BookingPaths.register(instance);
            HistoryPaths.register(instance);
            PromotionPaths.register(instance);
            ProfilePaths.register(instance);
            WalletPaths.register(instance);
            ReferralPaths.register(instance);
            RoutePaths.register(instance);
            NotificationPaths.register(instance);
            instance.listen();
        }
        return instance;
    }

    /** A path that ends in "/" serves everything below it. */
    public void route(String path, Handler handler) {
        routes.put(path.toLowerCase(), handler);
    }

    public static JsonElement data(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataFile(name)), StandardCharsets.UTF_8));
    }

    public static Path dataFile(String name) {
        return Paths.get(System.getProperty("user.dir"), "stubs", "data", name);
    }

    private void listen() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::serve);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        // Under Robolectric the JDK's own TLS breaks on Conscrypt's EC parameters: serve with Conscrypt there
        SSLContext context = Security.getProvider("Conscrypt") != null ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        int code = 200;
        byte[] body;
        try {
            Handler handler = find(request.path.toLowerCase());
            if (handler == null) {
                code = 404;
                body = ("no path " + request.path).getBytes(StandardCharsets.UTF_8);
            } else if (!(exchange instanceof HttpsExchange) && (request.header("token") != null || request.path.toLowerCase().matches("/auth/(loginver1|signup)"))) {
                // credentials and tokens are taken over HTTPS only
                code = 403;
                body = "HTTPS only".getBytes(StandardCharsets.UTF_8);
            } else {
                Object reply = handler.handle(request);
                if (reply instanceof byte[]) {
                    body = (byte[]) reply;
                } else {
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                    body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        if (request.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", request.contentType);
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Handler find(String path) {
        Handler handler = routes.get(path);
        if (handler != null) {
            return handler;
        }
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            if (route.getKey().endsWith("/") && path.startsWith(route.getKey())) {
                return route.getValue();
            }
        }
        return null;
    }
}
