// Stand-in for the shop's server and the translations server, which can't be had here.
// A small local HTTP server (JDK com.sun.net.httpserver, bound to 127.0.0.1) that answers the
// app's calls from the data files in stubs/server/data: it checks credentials, keeps sessions,
// validates and stores orders, and serves the labels, help pages and help images per locale.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * Routes every request through handle, which trims and splits the path into segments and sends
 * shop, translations and image paths to their handlers; any exception there becomes a 500 JSON
 * answer, and the exchange is closed in every case. Login keeps a random 32-hex-character token in
 * the sessions map, and the profile, catalogue, product and store-order routes find the caller by
 * that SessionId cookie, answering 401 without it. Stored orders get increasing numbers from
 * 1000001 and are held only in memory, so they last while this instance runs.
 */
public final class StandInServer {

    private static final String HOST = "127.0.0.1";
    private static final Pattern LOCALE = Pattern.compile("[A-Za-z]{2}-[A-Za-z]{2}");
    private static final Pattern IMAGE = Pattern.compile("[A-Za-z0-9_-]+\\.png");
    /** Translation categories and the directory holding each one's per-locale files. */
    private static final String[][] CATEGORIES = {{"Labels", "labels"}, {"AboutPage", "help"}};

    private final Path dataDir;
    private final JSONArray consultants;
    private final JSONObject catalog;
    private final JSONArray markets;
    private final Map<String, String> sessions = new ConcurrentHashMap<>(); // token -> consultant number
    private final List<JSONObject> orders = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextOrderNumber = new AtomicInteger(1000001);
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService executor;

    private StandInServer(int port, Path dataDir) throws IOException, JSONException {
        this.dataDir = dataDir;
        this.consultants = new JSONArray(readText("consultants.json"));
        this.catalog = new JSONObject(readText("catalog.json"));
        this.markets = new JSONArray(readText("markets.json"));
        this.server = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    // ---- public API ----

    /** Starts a server on the port (0 = a free one) with the data of standin.data or stubs/server/data. */
    public static StandInServer start(int port) {
        Path dir = Paths.get(System.getProperty("standin.data", "stubs/server/data"));
        try {
            return new StandInServer(port, dir);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot start the stand-in server with data in "
                    + dir.toAbsolutePath() + ": " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Points the app's two base URLs (system properties) at this server. */
    public void useForApp() {
        System.setProperty("shop.api.url", shopUrl());
        System.setProperty("translations.api.url", translationsUrl());
    }

    /** The orders stored so far: each the received body plus "Consultant": the consultant number. */
    public List<JSONObject> orders() {
        synchronized (orders) {
            return new ArrayList<>(orders);
        }
    }

    /** The live catalogue the server answers from. */
    public JSONObject catalog() {
        return catalog;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        StandInServer s = start(port);
        System.out.println("shop.api.url=" + s.shopUrl());
        System.out.println("translations.api.url=" + s.translationsUrl());
        // The server's dispatcher thread keeps the JVM running.
    }

    private String base() {
        return "http://" + HOST + ":" + port();
    }

    private String shopUrl() {
        return base() + "/shop/XX";
    }

    private String translationsUrl() {
        return base() + "/translations/XX/APP/";
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String[] seg = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+");
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            if (seg.length >= 3 && seg[0].equals("shop")) {
                handleShop(ex, method, Arrays.copyOfRange(seg, 2, seg.length));
            } else if (seg.length == 4 && seg[0].equals("translations") && method.equals("GET")) {
                handleTranslations(ex, seg[3], query);
            } else if (seg.length == 2 && seg[0].equals("images") && method.equals("GET")) {
                handleImage(ex, seg[1]);
            } else {
                notFound(ex);
            }
        } catch (Exception e) {
            try {
                sendJson(ex, 500, new JSONObject().put("Message", "Server error: " + e));
            } catch (Exception ignored) {
                // the answer was already under way
            }
        } finally {
            ex.close();
        }
    }

    private void handleShop(HttpExchange ex, String method, String[] p) throws IOException, JSONException {
        String route = method + " " + String.join("/", p);
        if (route.equals("POST login")) {
            login(ex);
        } else if (p.length == 3 && method.equals("GET") && p[0].equals("consultant")
                && p[1].equals("forgotpassword")) {
            forgotPassword(ex, p[2]);
        } else if (route.equals("GET consultant/profile")) {
            JSONObject c = sessionConsultant(ex);
            if (c == null) {
                unauthorized(ex);
                return;
            }
            sendJson(ex, 200, new JSONObject()
                    .put("FirstName", c.getString("FirstName"))
                    .put("LastName", c.getString("LastName"))
                    .put("ProfileImageUrl", ""));
        } else if (route.equals("GET catalog/current")) {
            if (sessionConsultant(ex) == null) {
                unauthorized(ex);
                return;
            }
            sendJson(ex, 200, catalog);
        } else if (p.length == 3 && method.equals("GET") && p[0].equals("catalog") && p[1].equals("product")) {
            if (sessionConsultant(ex) == null) {
                unauthorized(ex);
                return;
            }
            JSONObject product = findProduct(p[2]);
            sendJson(ex, 200, product != null ? product
                    : new JSONObject().put("ProductCode", p[2]).put("Status", "NotExists"));
        } else if (route.equals("POST Ordering/StoreOrder")) {
            storeOrder(ex);
        } else {
            notFound(ex);
        }
    }

    // ---- shop ----

    private void login(HttpExchange ex) throws IOException, JSONException {
        Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JSONObject c = findConsultant(form.get("user"));
        if (c == null || !c.getString("Password").equals(form.get("password"))) {
            unauthorized(ex);
            return;
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), c.getString("Number"));
        ex.getResponseHeaders().add("Set-Cookie", "SessionId=" + token + "; Path=/; HttpOnly");
        ex.getResponseHeaders().add("Set-Cookie", "usdata=" + c.getString("Number") + "; Path=/");
        sendJson(ex, 200, new JSONObject());
    }

    private void forgotPassword(HttpExchange ex, String number) throws IOException, JSONException {
        JSONObject c = findConsultant(number);
        JSONObject answer = new JSONObject();
        if (c != null) {
            answer.put("Message", "A new password has been sent to " + c.getString("Email") + ".")
                    .put("Result", 1).put("Success", true);
        } else {
            answer.put("Message", "Consultant number " + number + " is not known.")
                    .put("Result", 0).put("Success", false);
        }
        sendJson(ex, 200, answer);
    }

    private void storeOrder(HttpExchange ex) throws IOException, JSONException {
        JSONObject c = sessionConsultant(ex);
        if (c == null) {
            unauthorized(ex);
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String problem = null;
        JSONObject order = null;
        try {
            order = new JSONObject(body);
            JSONArray products = order.optJSONArray("Products");
            if (products == null || products.length() == 0) {
                problem = "The order has no products.";
            } else {
                for (int i = 0; i < products.length() && problem == null; i++) {
                    JSONObject item = products.optJSONObject(i);
                    String code = item == null ? null : item.optString("ProdCode", null);
                    if (code == null || findProduct(code) == null) {
                        problem = "Unknown product code: " + code;
                    } else if (item.optInt("Quantity", 0) <= 0) {
                        problem = "Quantity of " + code + " must be greater than 0.";
                    }
                }
            }
        } catch (JSONException e) {
            problem = "The order is not valid JSON: " + e.getMessage();
        }
        if (problem != null) {
            sendJson(ex, 400, new JSONObject().put("Message", problem));
            return;
        }
        order.put("Consultant", c.getString("Number"));
        int number = nextOrderNumber.getAndIncrement();
        orders.add(order);
        sendJson(ex, 200, new JSONObject().put("OrderNumber", number));
    }

    private JSONObject findConsultant(String number) throws JSONException {
        for (int i = 0; number != null && i < consultants.length(); i++) {
            JSONObject c = consultants.getJSONObject(i);
            if (c.getString("Number").equals(number.trim())) {
                return c;
            }
        }
        return null;
    }

    private JSONObject findProduct(String code) throws JSONException {
        JSONArray products = catalog.getJSONArray("Products");
        for (int i = 0; i < products.length(); i++) {
            JSONObject p = products.getJSONObject(i);
            if (p.getString("ProductCode").equals(code)) {
                return p;
            }
        }
        return null;
    }

    /** The consultant of the request's SessionId cookie, or null. */
    private JSONObject sessionConsultant(HttpExchange ex) throws JSONException {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("SessionId") && sessions.containsKey(kv[1])) {
                    return findConsultant(sessions.get(kv[1]));
                }
            }
        }
        return null;
    }

    // ---- translations ----

    private void handleTranslations(HttpExchange ex, String call, Map<String, String> query) throws IOException, JSONException {
        String locale = query.get("locale");
        if (!call.equals("TimeStamps") && !call.equals("MarketData")) {
            notFound(ex);
            return;
        }
        if (locale == null || !LOCALE.matcher(locale).matches()) {
            sendJson(ex, 400, new JSONObject().put("Message", "Missing or invalid locale."));
            return;
        }
        JSONObject items = new JSONObject();
        if (call.equals("TimeStamps")) {
            for (String[] cat : CATEGORIES) {
                JSONObject data = localeData(cat[1], locale);
                if (data != null) {
                    items.put(cat[0], new JSONObject().put("LastUpdated", stamp(data)));
                }
            }
            sendJson(ex, 200, new JSONObject().put("Items", items));
            return;
        }
        String type = query.get("type");
        JSONObject data = null;
        if ("Labels".equals(type)) {
            data = localeData("labels", locale);
            if (data != null) {
                items.put(type, new JSONObject().put("LastUpdated", stamp(data))
                        .put("Values", data.getJSONObject("Values")));
            }
        } else if ("AboutPage".equals(type)) {
            data = localeData("help", locale);
            if (data != null) {
                String body = data.getString("Page_Body").replace("{server}", base());
                items.put(type, new JSONObject().put("LastUpdated", stamp(data))
                        .put("Values", new JSONObject().put("Page_Body", body)));
            }
        }
        sendJson(ex, 200, new JSONObject().put("Markets", markets).put("Items", items));
    }

    /** data/<dir>/<locale>.json, or null when the locale has none. */
    private JSONObject localeData(String dir, String locale) throws IOException, JSONException {
        Path file = dataDir.resolve(dir).resolve(locale + ".json");
        return Files.isRegularFile(file) ? new JSONObject(Files.readString(file, StandardCharsets.UTF_8)) : null;
    }

    /** The file's LastUpdated written as yyyy-MM-dd'T'HH:mm:ss.0000000. */
    private static String stamp(JSONObject data) throws JSONException {
        return data.getString("LastUpdated").substring(0, 19) + ".0000000";
    }

    private void handleImage(HttpExchange ex, String name) throws IOException, JSONException {
        Path file = dataDir.resolve("images").resolve(name);
        if (!IMAGE.matcher(name).matches() || !Files.isRegularFile(file)) {
            notFound(ex);
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- helpers ----

    private String readText(String name) throws IOException {
        return Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8);
    }

    /** Parses "a=1&b=2&" (URL-encoded; null or empty gives an empty map). */
    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static void unauthorized(HttpExchange ex) throws IOException, JSONException {
        sendJson(ex, 401, new JSONObject());
    }

    private static void notFound(HttpExchange ex) throws IOException, JSONException {
        sendJson(ex, 404, new JSONObject().put("Message", "Not found: " + ex.getRequestURI().getPath()));
    }

    private static void sendJson(HttpExchange ex, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
