// Stand-in for the app's server, which can't be had: a small HTTP server on this machine that
// answers the API from data files.
//
// How to add a call or an image:
//   - GET /<path> answers the file data/<path>.json (JSON) or data/<path> (any other file, e.g.
//     data/background/sky.png for AdConfigHolder.baseUrl + "/background/sky.png"). So a new call
//     needs only its file: ApiService's "api/backgrounds" is data/api/backgrounds.json.
//   - When the answer depends on the query, put the file at data/<path>/<name>=<value>.json for
//     one query parameter (e.g. data/api/template/post_id=7.json); it wins over data/<path>.json.
//   - "{server}" in a JSON file is replaced by the server's address (see url()).
//   - For anything else, register a handler with route("/api/x", exchange -> ...), as the template
//     list does: it answers the asked ratio's file only (see templates()).
// The data directory is stubs/server/data, or the system property thumbnail.server.data.
// The port comes from the system property thumbnail.server.port or the environment variable
// THUMBNAIL_SERVER_PORT (default 8089; 0 picks a free port); the server listens on the loopback
// address only.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    private final HttpServer http;
    private final File dataDir;
    private final Map<String, HttpHandler> routes = new ConcurrentHashMap<>();
    /** Paths (with their query) asked for, in order; tests read it. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private StandInServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.http.createContext("/", this::handle);
        this.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        route("/search", new ImageSearchRoute(dataDir));
        route("/api/templates", this::templates);
    }

    /** Starts a server on the configured port (see the top of this file). */
    public static StandInServer start() throws IOException {
        return start(configuredPort());
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port, configuredDataDir());
        server.http.start();
        return server;
    }

    public static int configuredPort() {
        String value = System.getProperty("thumbnail.server.port", System.getenv("THUMBNAIL_SERVER_PORT"));
        return value == null || value.isEmpty() ? 8089 : Integer.parseInt(value.trim());
    }

    public static File configuredDataDir() {
        return new File(System.getProperty("thumbnail.server.data", "stubs/server/data"));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's AdConfigHolder.baseUrl should hold, without a trailing slash. */
    public String url() {
        return "http://localhost:" + port();
    }

    public void route(String path, HttpHandler handler) {
        routes.put(path, handler);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(query == null ? path : path + "?" + query);
        try {
            HttpHandler handler = routes.get(path);
            if (handler != null) {
                handler.handle(exchange);
                return;
            }
            File file = find(path, query);
            if (file == null) {
                send(exchange, 404, "text/plain", ("No stand-in data for " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                sendFile(exchange, file);
            }
        } finally {
            exchange.close();
        }
    }

    private void sendFile(HttpExchange exchange, File file) throws IOException {
        byte[] body = Files.readAllBytes(file.toPath());
        if (file.getName().endsWith(".json")) {
            // "{server}" in a data file stands for this server's address (full image URLs).
            body = new String(body, StandardCharsets.UTF_8).replace("{server}", url()).getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, 200, contentType(file), body);
    }

    /**
     * The template list of the asked ratio only: "1280:720" and "16:9:1280:720" both read
     * data/api/templates/ratio=16:9.json; a ratio without such a file has no templates.
     */
    private void templates(HttpExchange exchange) throws IOException {
        Matcher ratio = Pattern.compile("(\\d+):(\\d+).*").matcher(String.valueOf(ImageSearchRoute.param(exchange, "ratio")));
        File file = null;
        if (ratio.matches()) {
            int width = Integer.parseInt(ratio.group(1));
            int height = Integer.parseInt(ratio.group(2));
            int gcd = BigInteger.valueOf(width).gcd(BigInteger.valueOf(height)).intValue();
            file = new File(dataDir, "api/templates/ratio=" + width / gcd + ":" + height / gcd + ".json");
        }
        if (file != null && file.isFile()) {
            sendFile(exchange, file);
        } else {
            send(exchange, 200, "application/json; charset=utf-8", "{\"data\": []}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private File find(String path, String query) throws IOException {
        String relative = path.replaceFirst("^/+", "");
        if (relative.contains("..")) {
            return null;
        }
        List<File> candidates = new ArrayList<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                candidates.add(new File(dataDir, relative + "/" + URLDecoder.decode(pair, "UTF-8") + ".json"));
            }
        }
        candidates.add(new File(dataDir, relative + ".json"));
        candidates.add(new File(dataDir, relative));
        for (File candidate : candidates) {
            if (candidate.isFile()) {
                return candidate;
            }
        }
        return null;
    }

    private static String contentType(File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Runs the server until the process is stopped. */
    public static void main(String[] args) throws Exception {
        StandInServer server = start();
        System.out.println("Stand-in server at " + server.url() + " serving " + server.dataDir.getAbsolutePath());
        Thread.currentThread().join();
    }
}
