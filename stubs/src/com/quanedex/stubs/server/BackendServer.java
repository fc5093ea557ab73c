/*
 * Stand-in for the app's REST backend and for the Google Directions endpoint, which cannot be had
 * here. A plain JVM program (the JDK's HTTP server and Gson) that keeps its data in memory and
 * serves every endpoint of AuthApiService and MainApiService under /api/, with the JSON keys of the
 * app's models, errors as {"title","code","message"}, and /maps/api/directions/json for a straight
 * segment. Settings: stubs/backend.properties (see README).
 */
package com.quanedex.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.logging.Logger;

public final class BackendServer {
    private static final Logger LOG = Logger.getLogger("BackendServer");
    /** Endpoints the app calls before anyone is signed in: no bearer token needed. */
    private static final Set<String> OPEN = Set.of("POST users/register", "GET users/getByPhoneNumber",
            "GET drivers/getByPhoneNumber", "PUT users/resetPassword", "PUT drivers/resetPassword");

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final long accessTokenMillis;
    private final double speedKmh;
    private final Map<String, JsonObject> admins = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> drivers = new LinkedHashMap<>();
    private final Map<String, JsonObject> routes = new LinkedHashMap<>();
    private final Map<String, JsonObject> onlineDrivers = new LinkedHashMap<>();
    private final Map<String, String> passwords = new LinkedHashMap<>();
    private final Map<String, String[]> accessTokens = new LinkedHashMap<>();
    private final Map<String, String[]> refreshTokens = new LinkedHashMap<>();
    /** The last verification code "sent" to each admin e-mail. */
    public final Map<String, String> sentCodes = new LinkedHashMap<>();

    private BackendServer(Properties settings) throws IOException {
        accessTokenMillis = Long.parseLong(settings.getProperty("accessTokenSeconds", "900")) * 1000L;
        speedKmh = Double.parseDouble(settings.getProperty("speedKmh", "30"));
        for (String account : settings.getProperty("admins", "").split(";")) {
            if (account.isBlank()) continue;
            String[] f = account.split(",");
            JsonObject admin = new JsonObject();
            admin.addProperty("_id", f[2].trim());
            admin.addProperty("adminName", f.length > 3 ? f[3].trim() : f[0].trim());
            admin.addProperty("company", f.length > 4 ? f[4].trim() : "");
            admin.addProperty("email", f[0].trim());
            admin.addProperty("role", "Admin");
            stamp(admin, true);
            admins.put(f[2].trim(), admin);
            passwords.put(f[2].trim(), f[1].trim());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(settings.getProperty("port", "8080"))), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server with these settings (port 0 picks a free port). */
    public static BackendServer start(Properties settings) throws IOException {
        BackendServer server = new BackendServer(settings);
        server.http.start();
        LOG.info("backend stand-in listening on " + server.baseUrl());
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Loads stubs/backend.properties (or the file named by -Dbackend.settings), then -Dbackend.* overrides. */
    public static Properties settings() throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("backend.settings", "stubs/backend.properties"))) {
            p.load(in);
        }
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("backend.")) p.setProperty(name.substring(8), System.getProperty(name));
        }
        return p;
    }

    public static void main(String[] args) throws Exception {
        start(settings());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private static final class HttpError extends RuntimeException {
        final int code;
        final String title;

        HttpError(int code, String title, String message) {
            super(message);
            this.code = code;
            this.title = title;
        }
    }

    private static HttpError notFound(String what) {
        return new HttpError(404, "Not Found", what + " not found");
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            URI uri = ex.getRequestURI();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (uri.getPath().equals("/maps/api/directions/json")) {
                // Only origin and destination are read; parameters such as key, mode, waypoints
                // and alternatives change nothing here, whereas Google's service needs a valid key
                // and honours the others.
                out = directions(query(uri.getRawQuery()));
            } else if (uri.getPath().startsWith("/api/")) {
                out = api(ex.getRequestMethod(), uri.getPath().substring(5), body,
                        ex.getRequestHeaders().getFirst("Authorization"));
            } else {
                throw notFound("Path " + uri.getPath());
            }
        } catch (HttpError e) {
            status = e.code;
            out = error(e.code, e.title, e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            out = error(400, "Bad Request", String.valueOf(e.getMessage()));
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject error(int code, String title, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("title", title);
        e.addProperty("code", code);
        e.addProperty("message", message);
        return e;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private synchronized JsonElement api(String method, String path, String body, String authorization) {
        String[] p = path.split("/");
        String key = method + " " + p[0] + (p.length > 1 ? "/" + p[1] : "");
        JsonObject in = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        switch (key) {
            case "POST admin/login": return login(admins, "email", in, "AdminInfo");
            case "POST users/login": return login(users, "phone", in, "UserInfo");
            case "POST drivers/login": return login(drivers, "phone", in, "DriverInfo");
            case "GET token/refresh": return refresh(p[2], authorization);
            default:
        }
        if (!OPEN.contains(key)) signedIn(authorization);
        switch (key) {
            case "POST users/register": return register(users, in, "User");
            case "POST drivers/register": return register(drivers, in, "Driver");
            case "POST admin/verification":
                if (admins.values().stream().noneMatch(a -> a.get("email").getAsString().equals(p[2]))) throw notFound("Admin");
                sentCodes.put(p[2], p[3]);
                LOG.info("verification code for " + p[2] + ": " + p[3]);
                return message("Verification code sent to " + p[2]);
            case "PUT admin/resetPassword": return resetPassword(admins, in);
            case "PUT users/resetPassword": return resetPassword(users, in);
            case "PUT drivers/resetPassword": return resetPassword(drivers, in);
            case "GET users/pendingUsers": return list("UsersList", users, u -> is(u, "adminID", p[2]) && !u.get("adminApproval").getAsBoolean());
            case "GET users/getAllUsers": return list("UsersList", users, u -> is(u, "adminID", p[2]) && u.get("adminApproval").getAsBoolean());
            case "GET users/getAllUsersByStoppage": return list("UsersList", users, u -> is(u, "adminID", p[2]) && is(u, "stoppageID", p[3]));
            case "GET users/getByPhoneNumber": return info("UserInfo", find(users, "phone", p[2], "User"));
            case "GET users/current": return info("UserInfo", get(users, p[2], "User"));
            case "GET admin/current": return info("AdminInfo", get(admins, p[2], "Admin"));
            case "PUT users/update": return update(users, in, "User");
            case "DELETE users/delete": return delete(users, p[2], "User");
            case "GET drivers/current": return info("DriverInfo", get(drivers, p[2], "Driver"));
            case "GET drivers/getByPhoneNumber": return info("DriverInfo", find(drivers, "phone", p[2], "Driver"));
            case "GET drivers/getAllDrivers": return list("DriversList", drivers, d -> is(d, "adminID", p[2]));
            case "GET drivers/getDriverInfo": return info("DriverInfo", find(drivers, "routeID", p[2], "Driver of route"));
            case "PUT drivers/update": return update(drivers, in, "Driver");
            case "DELETE drivers/delete": return delete(drivers, p[2], "Driver");
            case "PUT drivers/startTrip": return startTrip(in);
            case "PUT drivers/endTrip": return endTrip(in);
            case "GET onlineDrivers/route": return info("OnlineDriver", find(onlineDrivers, "routeID", p[2], "Online driver of route"));
            case "GET onlineDrivers/getAll": return list("OnlineDriverList", onlineDrivers, d -> is(d, "adminID", p[2]));
            case "POST onlineDrivers/register": return goOnline(in);
            case "PUT onlineDrivers/update": return moveOnline(in);
            case "DELETE onlineDrivers/delete":
                if (onlineDrivers.remove(p[2]) == null) throw notFound("Online driver");
                return message("Driver is offline");
            case "GET routes/getRoute": return info("RouteInfo", get(routes, p[2], "Route"));
            case "GET routes/getAllRoutes": return list("RouteList", routes, r -> is(r, "adminID", p[2]));
            case "POST routes/register": return saveRoute(in, true);
            case "PUT routes/update": return saveRoute(in, false);
            case "DELETE routes/delete": return delete(routes, p[2], "Route");
            default:
        }
        if (method.equals("GET") && p[0].equals("onlineDrivers") && p.length == 2) {
            return info("OnlineDriver", get(onlineDrivers, p[1], "Online driver"));
        }
        throw notFound("Endpoint " + method + " " + path);
    }

    // ---- accounts and tokens ----

    private JsonObject login(Map<String, JsonObject> people, String by, JsonObject in, String infoKey) {
        JsonObject person = people.values().stream().filter(x -> is(x, by, str(in, by))).findFirst()
                .orElseThrow(() -> notFound("Account"));
        String id = person.get("_id").getAsString();
        if (!passwords.get(id).equals(str(in, "password"))) {
            throw new HttpError(401, "Unauthorized", "Wrong password");
        }
        JsonObject out = tokens(id);
        out.add(infoKey, view(person));
        return out;
    }

    private JsonObject tokens(String id) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        accessTokens.put(access, new String[]{id, String.valueOf(now + accessTokenMillis)});
        refreshTokens.put(refresh, new String[]{id, String.valueOf(now + 10 * accessTokenMillis)});
        JsonObject out = new JsonObject();
        out.addProperty("AccessToken", access);
        out.addProperty("RefreshToken", refresh);
        return out;
    }

    private JsonObject refresh(String id, String authorization) {
        String[] holder = refreshTokens.get(bearer(authorization));
        if (holder == null || !holder[0].equals(id) || Long.parseLong(holder[1]) < System.currentTimeMillis()) {
            throw new HttpError(401, "Unauthorized", "Invalid refresh token");
        }
        refreshTokens.remove(bearer(authorization));
        return tokens(id);
    }

    private void signedIn(String authorization) {
        String[] holder = accessTokens.get(bearer(authorization));
        if (holder == null || Long.parseLong(holder[1]) < System.currentTimeMillis()) {
            throw new HttpError(401, "Unauthorized", "Invalid or expired access token");
        }
    }

    private static String bearer(String authorization) {
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
    }

    private JsonObject register(Map<String, JsonObject> people, JsonObject in, String what) {
        String phone = str(in, "phone");
        if (phone == null || str(in, "password") == null) throw new HttpError(400, "Bad Request", "Phone and password are required");
        if (people.values().stream().anyMatch(x -> is(x, "phone", phone))) {
            throw new HttpError(409, "Conflict", "Phone number is already registered");
        }
        String id = newId();
        JsonObject person = in.deepCopy();
        person.addProperty("_id", id);
        passwords.put(id, str(person, "password"));
        person.remove("password");
        if (what.equals("Driver")) person.add("tripList", new JsonArray());
        stamp(person, true);
        people.put(id, person);
        return message(what + " registered successfully");
    }

    private JsonObject resetPassword(Map<String, JsonObject> people, JsonObject in) {
        String id = str(in, "_id");
        get(people, id, "Account");
        if (str(in, "password") == null || str(in, "password").isEmpty()) throw new HttpError(400, "Bad Request", "Password is required");
        passwords.put(id, str(in, "password"));
        return message("Password changed successfully");
    }

    private JsonObject update(Map<String, JsonObject> people, JsonObject in, String what) {
        JsonObject person = get(people, str(in, "_id"), what);
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (e.getValue().isJsonNull() || Set.of("_id", "tripList", "createdAt", "updatedAt").contains(e.getKey())) continue;
            if (e.getKey().equals("password")) {
                passwords.put(str(in, "_id"), e.getValue().getAsString());
            } else {
                person.add(e.getKey(), e.getValue());
            }
        }
        stamp(person, false);
        return message(what + " updated successfully");
    }

    private JsonObject delete(Map<String, JsonObject> items, String id, String what) {
        if (items.remove(id) == null) throw notFound(what);
        return message(what + " deleted successfully");
    }

    // ---- trips and online drivers ----

    private JsonObject startTrip(JsonObject trip) {
        JsonObject driver = get(drivers, str(trip, "_id"), "Driver");
        driver.getAsJsonArray("tripList").add(trip.deepCopy());
        return message("Trip started");
    }

    private JsonObject endTrip(JsonObject in) {
        JsonArray trips = get(drivers, str(in, "_id"), "Driver").getAsJsonArray("tripList");
        for (int i = trips.size() - 1; i >= 0; i--) {
            JsonObject trip = trips.get(i).getAsJsonObject();
            String finished = str(trip, "finishingTime");
            if (finished == null || finished.isEmpty()) {
                trip.add("finishingTime", in.get("finishingTime"));
                trip.add("finishingLocation", in.get("finishingLocation"));
                return message("Trip ended");
            }
        }
        throw notFound("Open trip");
    }

    private JsonObject goOnline(JsonObject in) {
        String id = str(in, "driverID");
        if (onlineDrivers.containsKey(id)) throw new HttpError(403, "Forbidden", "Driver is already online");
        JsonObject online = in.deepCopy();
        if (!online.has("locationPointsList") || online.get("locationPointsList").isJsonNull()) {
            online.add("locationPointsList", new JsonArray());
        }
        onlineDrivers.put(id, online);
        return message("Driver is online");
    }

    private JsonObject moveOnline(JsonObject in) {
        JsonObject online = get(onlineDrivers, str(in, "driverID"), "Online driver");
        online.add("currentLatitude", in.get("currentLatitude"));
        online.add("currentLongitude", in.get("currentLongitude"));
        if (in.has("status")) online.add("status", in.get("status"));
        JsonObject point = new JsonObject();
        point.add("latitude", in.get("currentLatitude"));
        point.add("longitude", in.get("currentLongitude"));
        online.getAsJsonArray("locationPointsList").add(point);
        return message("Location updated");
    }

    private JsonObject saveRoute(JsonObject in, boolean create) {
        JsonObject route = in.deepCopy();
        if (create) {
            route.addProperty("_id", newId());
        } else {
            get(routes, str(in, "_id"), "Route");
        }
        JsonArray stoppages = route.has("stoppageList") ? route.getAsJsonArray("stoppageList") : new JsonArray();
        for (JsonElement s : stoppages) {
            if (str(s.getAsJsonObject(), "_id") == null) s.getAsJsonObject().addProperty("_id", newId());
        }
        route.add("stoppageList", stoppages);
        routes.put(route.get("_id").getAsString(), route);
        return message(create ? "Route created successfully" : "Route updated successfully");
    }

    // ---- Directions ----

    private JsonObject directions(Map<String, String> q) {
        // A missing origin or destination throws here, so the handler answers HTTP 400 with the
        // title, code and message object; Google's service instead answers HTTP 200 with status
        // INVALID_REQUEST.
        if (!q.containsKey("origin") || !q.containsKey("destination")) {
            throw new HttpError(400, "Bad Request", "origin and destination are required");
        }
        // Only "lat,lng" text is parsed; Google also accepts addresses and place IDs, which here
        // fail in Double.parseDouble and come back as a 400 error.
        double[] from = latLng(q.get("origin"));
        double[] to = latLng(q.get("destination"));
        // The distance is the great-circle line between the two points, and the time is that
        // distance at the fixed speedKmh setting, not a road route as Google gives; for example, 3
        // km at the default 30 km/h gives 360 seconds, shown as "3.0 km" and "6 mins".
        double meters = distanceMeters(from, to);
        double seconds = meters / (speedKmh / 3.6);
        JsonObject polyline = new JsonObject();
        // One leg with one step is built, and its polyline is the straight segment from origin to
        // destination, whereas Google splits a route into many steps along roads.
        polyline.addProperty("points", encodePolyline(List.of(from, to)));
        JsonObject step = new JsonObject();
        step.add("polyline", polyline);
        JsonArray steps = new JsonArray();
        steps.add(step);
        JsonObject leg = new JsonObject();
        leg.add("distance", measure(meters >= 1000 ? String.format(Locale.US, "%.1f km", meters / 1000) : Math.round(meters) + " m", Math.round(meters)));
        leg.add("duration", measure(Math.max(1, Math.round(seconds / 60)) + " mins", Math.round(seconds)));
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        // The route carries only legs; Google's fields such as overview_polyline, bounds, summary
        // and the legs' start and end locations and addresses are not produced.
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        JsonArray routesOut = new JsonArray();
        routesOut.add(route);
        JsonObject out = new JsonObject();
        out.add("routes", routesOut);
        out.addProperty("status", "OK");
        return out;
    }

    private static JsonObject measure(String text, long value) {
        JsonObject m = new JsonObject();
        m.addProperty("text", text);
        m.addProperty("value", value);
        return m;
    }

    private static double[] latLng(String s) {
        String[] f = s.split(",");
        return new double[]{Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim())};
    }

    /** Great-circle distance (haversine) on a sphere of the Earth's mean radius. */
    static double distanceMeters(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }

    /** Google's encoded polyline format: zig-zag, 1e5-scaled deltas in 5-bit chunks offset by 63. */
    static String encodePolyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    // ---- helpers ----

    private interface Filter {
        boolean test(JsonObject o);
    }

    private JsonObject list(String key, Map<String, JsonObject> items, Filter filter) {
        JsonArray array = new JsonArray();
        for (JsonObject o : items.values()) if (filter.test(o)) array.add(view(o));
        JsonObject out = new JsonObject();
        out.add(key, array);
        out.addProperty("message", array.size() + " found");
        return out;
    }

    private JsonObject info(String key, JsonObject item) {
        JsonObject out = new JsonObject();
        out.add(key, view(item));
        out.addProperty("message", "Found");
        return out;
    }

    private static JsonObject message(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("Message", text);
        return out;
    }

    /** What leaves the server: a copy, never with the password. */
    private static JsonObject view(JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static JsonObject get(Map<String, JsonObject> items, String id, String what) {
        JsonObject o = id == null ? null : items.get(id);
        if (o == null) throw notFound(what);
        return o;
    }

    private static JsonObject find(Map<String, JsonObject> items, String field, String value, String what) {
        return items.values().stream().filter(x -> is(x, field, value)).findFirst().orElseThrow(() -> notFound(what));
    }

    private static boolean is(JsonObject o, String field, String value) {
        return value != null && value.equals(str(o, field));
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    private static void stamp(JsonObject o, boolean created) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String now = iso.format(new Date());
        if (created) o.addProperty("createdAt", now);
        o.addProperty("updatedAt", now);
    }
}
