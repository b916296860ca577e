// Stand-in for the app's HTTP JSON API server (the /v2 routes of press.laurier.app.api.service.LaurierApiService).
// Listens on 127.0.0.1 only; answers from seed.json and in-memory state (see Store), and serves placeholder images
// under /img/.
package laurier.stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final Store store;

    private ApiServer(int port, boolean daemon) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + port());
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "laurier-api");
            t.setDaemon(daemon);
            return t;
        }));
    }

    private int port() {
        return http.getAddress().getPort();
    }

    /** Starts a stand-in with its own fresh data on 127.0.0.1 (port 0 = a free port); returns the bound port. */
    public static int start(int port) {
        try {
            ApiServer server = new ApiServer(port, true);
            // HttpServer's dispatcher thread takes the daemon flag of the thread that starts it.
            Thread starter = new Thread(server.http::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return server.port();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** Usage: ApiServer [port] (default 8080). Runs until killed. */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, false);
        server.http.start();
        System.out.println("Magazine API stand-in on http://127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String[] p = segments(ex.getRequestURI().getRawPath());
            if (p.length == 2 && p[0].equals("img")) {
                out = png(p[1]);
                type = "image/png";
            } else if (p.length > 1 && p[0].equals("v2")) {
                Object reply = store.route(ex.getRequestMethod(), Arrays.copyOfRange(p, 1, p.length),
                        query(ex.getRequestURI().getRawQuery()), body(ex));
                out = GSON.toJson(reply).getBytes(UTF_8);
            } else {
                throw new Store.Fail(404, "no route");
            }
        } catch (Store.Fail f) {
            status = f.status;
            out = error(f.getMessage());
        } catch (NumberFormatException e) {
            status = 400;
            out = error("not a number: " + e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = error(String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        try {
            JsonObject body = text.isBlank() ? null : GSON.fromJson(text, JsonObject.class);
            return body == null ? new JsonObject() : body;
        } catch (JsonSyntaxException e) {
            throw new Store.Fail(400, "body is not a JSON object");
        }
    }

    private static byte[] error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "error");
        o.addProperty("message", message);
        return GSON.toJson(o).getBytes(UTF_8);
    }

    // Path segments, each percent-decoded ("+" stays a plus in a path).
    private static String[] segments(String rawPath) {
        String[] p = rawPath.replaceFirst("^/", "").split("/", -1);
        for (int i = 0; i < p.length; i++) p[i] = URLDecoder.decode(p[i].replace("+", "%2B"), UTF_8);
        return p;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            q.put(URLDecoder.decode(k, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return q;
    }

    // A flat placeholder image whose colour follows the name.
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.3f, 0.95f);
        for (int y = 0; y < 120; y++) for (int x = 0; x < 160; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }
}
