// Stand-in feed server: replaces the app's real feed server for local runs and tests.
// Every reply is computed from /feedserver/data.json and the request's parameters.
package feedserver;

import com.google.gson.*;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;

public final class FeedServer {
    static final int ERR_UNKNOWN_REQUEST = 1, ERR_MISSING_PARAM = 2, ERR_INVALID_PARAM = 3, ERR_UNKNOWN_ID = 4;
    static final int LIST_LIMIT = 25;
    static final double NEARBY_KM = 150.0;

    record Country(int id, String name, String code) {}
    record State(int id, int coid, String name, String code) {}
    record County(int id, int stid, String name, String type, String lat, String lon, String details) {}
    record Metro(int id, String name, List<Integer> feeds) {}
    record Feed(int id, String descr, String genre, int listeners, int status, int bitrate, String mount,
                long created, String alert, @SerializedName("alert_ts") long alertTs, List<Integer> counties) {}
    record Data(List<Country> countries, List<State> states, List<County> counties, List<Metro> metros, List<Feed> feeds) {}

    /** A request-level error, reported as {"errorCode":code,"message":...} with HTTP 200. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Data data;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Long> clients = new HashMap<>();

    private FeedServer(Data data, int port) throws IOException {
        this.data = data;
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "feedserver");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        try { // started from a pool thread so that the JDK's dispatcher thread is a daemon too
            pool.submit(http::start).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IOException("could not start the server", e);
        }
    }

    public static FeedServer start(int port) throws IOException {
        try (InputStream in = FeedServer.class.getResourceAsStream("/feedserver/data.json")) {
            if (in == null) throw new FileNotFoundException("class-path resource /feedserver/data.json not found");
            return new FeedServer(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class), port);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        FeedServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            String host = ex.getRequestHeaders().getFirst("Host");
            try {
                reply = dispatch(params, host == null || host.isBlank() ? baseUrl() : "http://" + host + "/");
            } catch (ApiError e) {
                reply = error(e.code, e.getMessage());
            }
        } catch (IllegalArgumentException e) { // undecodable form body or query string
            status = 400;
            reply = error(400, "malformed request body: " + e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = error(500, "internal error: " + e);
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isBlank()) return;
        for (String pair : form.trim().split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (key.isEmpty()) throw new IllegalArgumentException("empty field name");
            into.put(key, value);
        }
    }

    private static JsonObject error(int code, String message) { return obj("errorCode", code, "message", message); }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject o = obj("errorCode", 0);
        o.add(key, value);
        return o;
    }

    private JsonObject dispatch(Map<String, String> p, String base) {
        String name = p.get("request");
        if (name == null || name.isBlank()) throw new ApiError(ERR_MISSING_PARAM, "missing parameter: request");
        switch (name) {
            case "REQUEST_REGISTER": {
                String clientId = required(p, "clientId");
                synchronized (clients) {
                    return ok("response", obj("serverClientId", clients.computeIfAbsent(clientId, k -> clients.size() + 1L)));
                }
            }
            case "REQUEST_STATUS":
                return ok("response", obj("feeds", data.feeds().size(),
                        "listeners", data.feeds().stream().mapToLong(Feed::listeners).sum(),
                        "count", data.feeds().stream().filter(FeedServer::hasAlert).count()));
            case "REQUEST_COUNTRIES":
                return list(data.countries(), c -> obj("id", c.id(), "name", c.name(), "code", c.code()));
            case "REQUEST_STATES": {
                int coid = find(data.countries(), Country::id, intParam(p, "coid"), "country").id();
                return list(data.states().stream().filter(s -> s.coid() == coid).toList(),
                        s -> obj("id", s.id(), "name", s.name()));
            }
            case "REQUEST_COUNTIES_STATES": {
                int stid = find(data.states(), State::id, intParam(p, "stid"), "state").id();
                return list(data.counties().stream().filter(c -> c.stid() == stid).toList(),
                        c -> obj("id", c.id(), "name", c.name(), "type", c.type()));
            }
            case "REQUEST_COUNTY": {
                int ctid = find(data.counties(), County::id, intParam(p, "ctid"), "county").id();
                return feeds(data.feeds().stream().filter(f -> f.counties().contains(ctid)).toList());
            }
            case "REQUEST_METROS":
                return list(data.metros(), m -> obj("id", m.id(), "name", m.name()));
            case "REQUEST_METROS_FEEDS": {
                Metro m = find(data.metros(), Metro::id, intParam(p, "mid"), "metro");
                return feeds(m.feeds().stream().map(id -> find(data.feeds(), Feed::id, id, "feed")).toList());
            }
            case "REQUEST_NEARBY": {
                double lat = doubleParam(p, "lat", 90), lon = doubleParam(p, "lon", 180);
                Set<Feed> found = new LinkedHashSet<>(); // nearest county first, each feed once
                data.counties().stream().filter(c -> distanceKm(lat, lon, c) <= NEARBY_KM)
                        .sorted(Comparator.comparingDouble(c -> distanceKm(lat, lon, c)))
                        .forEach(c -> data.feeds().stream().filter(f -> f.counties().contains(c.id())).forEach(found::add));
                return feeds(new ArrayList<>(found));
            }
            case "REQUEST_FEEDS_TOP":
                return feeds(sorted(Comparator.comparingInt(Feed::listeners).reversed(), LIST_LIMIT));
            case "REQUEST_FEEDS_NEW":
                return feeds(sorted(Comparator.comparingLong(Feed::created).reversed(), LIST_LIMIT));
            case "REQUEST_FEEDS_ALERT": {
                int max = intParam(p, "alert");
                if (max < 0) throw invalid("alert", p.get("alert"));
                return feeds(data.feeds().stream().filter(FeedServer::hasAlert)
                        .sorted(Comparator.comparingLong(Feed::alertTs).reversed()).limit(max).toList());
            }
            case "REQUEST_SEARCH": {
                String s = required(p, "s").trim().toLowerCase(Locale.ROOT);
                return feeds(data.feeds().stream().filter(f -> contains(f.descr(), s) || contains(f.genre(), s)
                        || f.counties().stream().anyMatch(id -> contains(county(id).name(), s))).toList());
            }
            case "REQUEST_PLAY": {
                Feed f = find(data.feeds(), Feed::id, intParam(p, "feedId"), "feed");
                return ok("response", obj("url", base + "stream/" + f.mount()));
            }
            default:
                throw new ApiError(ERR_UNKNOWN_REQUEST, "unknown request: " + name);
        }
    }

    private JsonObject feeds(List<Feed> feeds) { return list(feeds, this::feedJson); }

    private static <T> JsonObject list(List<T> items, Function<T, JsonObject> toJson) {
        JsonArray a = new JsonArray();
        items.forEach(i -> a.add(toJson.apply(i)));
        return ok("array", a);
    }

    private JsonObject feedJson(Feed f) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject o = obj("id", f.id(), "descr", f.descr(), "listeners", f.listeners(), "alert", f.alert(),
                "alert_ts", f.alertTs(), "alert_secs_ago", f.alertTs() > 0 ? Math.max(0, now - f.alertTs()) : 0,
                "genre", f.genre(), "bitrate", f.bitrate(), "mount", f.mount(), "status", f.status());
        JsonArray counties = new JsonArray();
        for (int id : f.counties()) {
            County c = county(id);
            State s = find(data.states(), State::id, c.stid(), "state");
            Country co = find(data.countries(), Country::id, s.coid(), "country");
            counties.add(obj("ctid", c.id(), "name", c.name(), "type", c.type(),
                    "coid", String.valueOf(co.id()), "stid", String.valueOf(s.id()),
                    "countryName", co.name(), "countryCode", co.code(), "stateName", s.name(), "stateCode", s.code(),
                    "lat", c.lat(), "lon", c.lon(), "countyDetails", c.details()));
        }
        o.add("Counties", counties);
        return o;
    }

    /** Builds a JSON object from alternating key/value arguments (values: String or Number). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number n) o.addProperty((String) kv[i], n);
            else o.addProperty((String) kv[i], (String) kv[i + 1]);
        }
        return o;
    }

    private List<Feed> sorted(Comparator<Feed> order, int limit) {
        return data.feeds().stream().sorted(order.thenComparingInt(Feed::id)).limit(limit).toList();
    }

    private County county(int id) { return find(data.counties(), County::id, id, "county"); }

    private static <T> T find(List<T> items, Function<T, Integer> idOf, int id, String what) {
        for (T t : items) if (idOf.apply(t) == id) return t;
        throw new ApiError(ERR_UNKNOWN_ID, "unknown " + what + " id: " + id);
    }

    private static boolean hasAlert(Feed f) { return f.alert() != null && !f.alert().isBlank(); }

    private static boolean contains(String text, String lowerNeedle) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(lowerNeedle);
    }

    private static String required(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isBlank()) throw new ApiError(ERR_MISSING_PARAM, "missing parameter: " + key);
        return v;
    }

    private static int intParam(Map<String, String> p, String key) {
        String v = required(p, key).trim();
        try { return Integer.parseInt(v); }
        catch (NumberFormatException e) { throw invalid(key, v); }
    }

    private static double doubleParam(Map<String, String> p, String key, double maxAbs) {
        String v = required(p, key).trim();
        try {
            double d = Double.parseDouble(v);
            if (Math.abs(d) <= maxAbs) return d; // also rejects NaN and infinities
        } catch (NumberFormatException ignored) { }
        throw invalid(key, v);
    }

    private static ApiError invalid(String key, String value) {
        return new ApiError(ERR_INVALID_PARAM, "invalid parameter: " + key + "=" + value);
    }

    /** Great-circle (haversine) distance in kilometres. */
    static double distanceKm(double lat1, double lon1, County c) {
        double lat2 = Double.parseDouble(c.lat()), lon2 = Double.parseDouble(c.lon());
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
