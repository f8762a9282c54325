package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the backend's field-survey endpoints: create (idempotent on client_uuid), state
 * changes ACTIVE/PAUSED/COMPLETED, event and track-point batches (idempotent on their client ids)
 * and clearing a track. Surveys live in memory, one set per owner.
 */
public final class FieldSurveyEndpoints {
    /** One survey as the server holds it. */
    public static final class Survey {
        final int id;
        final int ownerId;
        final String clientUuid;
        String title;
        String status = "ACTIVE";
        String startedAt;
        String endedAt;
        public final Map<String, JsonObject> points = new LinkedHashMap<>();
        public final Map<String, JsonObject> events = new LinkedHashMap<>();

        Survey(int id, int ownerId, String clientUuid) {
            this.id = id;
            this.ownerId = ownerId;
            this.clientUuid = clientUuid;
        }

        public String status() {
            return status;
        }

        double distanceMeters() {
            List<JsonObject> ordered = new ArrayList<>(points.values());
            ordered.sort(Comparator.comparingInt(p -> p.get("sequence_no").getAsInt()));
            double total = 0;
            for (int i = 1; i < ordered.size(); i++) total += haversine(ordered.get(i - 1), ordered.get(i));
            return total;
        }
    }

    public static final Map<String, Survey> SURVEYS = new LinkedHashMap<>();
    private static final Gson GSON = new Gson();
    private static final String BASE = "/api/field-surveys";

    private FieldSurveyEndpoints() {}

    /** userOf answers the signed-in user's id for a request, or null. */
    public static void register(HttpServer server, Function<HttpExchange, Integer> userOf) {
        server.createContext(BASE, exchange -> handle(exchange, userOf));
    }

    static double haversine(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble()), lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_008.8 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    private static Map<String, Object> dto(Survey s) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", s.id);
        d.put("client_uuid", s.clientUuid);
        d.put("title", s.title);
        d.put("status", s.status);
        d.put("total_distance_meters", Math.round(s.distanceMeters() * 100.0) / 100.0);
        d.put("point_count", s.points.size());
        d.put("event_count", s.events.size());
        d.put("specimen_count", (int) s.events.values().stream().filter(e -> "SPECIMEN".equals(str(e, "event_type"))).count());
        d.put("started_at", s.startedAt);
        d.put("ended_at", s.endedAt);
        return d;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void handle(HttpExchange ex, Function<HttpExchange, Integer> userOf) throws IOException {
        Integer user = userOf.apply(ex);
        if (user == null) {
            send(ex, 401, false, null, "请先登录");
            return;
        }
        String[] parts = ex.getRequestURI().getPath().substring(BASE.length()).split("/");
        String method = ex.getRequestMethod();
        JsonObject body;
        try (InputStreamReader reader = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            body = GSON.fromJson(reader, JsonObject.class);
        } catch (RuntimeException malformed) {
            send(ex, 400, false, null, "请求格式错误");
            return;
        }
        synchronized (SURVEYS) {
            if (parts.length <= 1 && "POST".equals(method)) {
                create(ex, user, body);
                return;
            }
            Survey s = parts.length > 1 ? SURVEYS.get(parts[1]) : null;
            if (s == null || s.ownerId != user) {
                send(ex, 404, false, null, "调查不存在");
                return;
            }
            String tail = String.join("/", java.util.Arrays.copyOfRange(parts, 2, parts.length));
            if ("POST".equals(method) && tail.equals("state")) changeState(ex, s, str(body, "action"));
            else if ("POST".equals(method) && tail.equals("track-points/batch")) batch(ex, s, s.points, body, "points", "client_point_id");
            else if ("POST".equals(method) && tail.equals("events/batch")) batch(ex, s, s.events, body, "events", "client_event_id");
            else if ("DELETE".equals(method) && tail.equals("track")) {
                s.points.clear();
                send(ex, 200, true, dto(s), null);
            } else send(ex, 404, false, null, "未知接口");
        }
    }

    private static void create(HttpExchange ex, int user, JsonObject body) throws IOException {
        String uuid = str(body, "client_uuid"), title = str(body, "title");
        if (uuid == null || uuid.isBlank() || title == null || title.isBlank()) {
            send(ex, 422, false, null, "client_uuid 和 title 不能为空");
            return;
        }
        Survey existing = SURVEYS.get(uuid);
        if (existing != null) {
            if (existing.ownerId != user) send(ex, 409, false, null, "client_uuid 已被占用");
            else send(ex, 200, true, dto(existing), null);
            return;
        }
        Survey s = new Survey(SURVEYS.size() + 1, user, uuid);
        s.title = title;
        s.startedAt = str(body, "started_at");
        SURVEYS.put(uuid, s);
        send(ex, 201, true, dto(s), null);
    }

    private static void changeState(HttpExchange ex, Survey s, String action) throws IOException {
        String next = null;
        if ("PAUSE".equals(action) && s.status.equals("ACTIVE")) next = "PAUSED";
        else if ("RESUME".equals(action) && s.status.equals("PAUSED")) next = "ACTIVE";
        else if ("FINISH".equals(action) && !s.status.equals("COMPLETED")) next = "COMPLETED";
        if (next == null) {
            send(ex, 409, false, null, "无法从 " + s.status + " 执行 " + action);
            return;
        }
        s.status = next;
        if (next.equals("COMPLETED")) s.endedAt = Instant.now().toString();
        send(ex, 200, true, dto(s), null);
    }

    private static void batch(HttpExchange ex, Survey s, Map<String, JsonObject> into, JsonObject body, String key, String idKey)
            throws IOException {
        JsonArray items = body != null && body.has(key) ? body.getAsJsonArray(key) : null;
        if (items == null) {
            send(ex, 422, false, null, key + " 不能为空");
            return;
        }
        if (s.status.equals("COMPLETED") && key.equals("points")) {
            send(ex, 409, false, null, "调查已结束");
            return;
        }
        int accepted = 0, duplicates = 0;
        for (JsonElement item : items) {
            String id = str(item.getAsJsonObject(), idKey);
            if (id == null || into.containsKey(id)) duplicates++;
            else {
                into.put(id, item.getAsJsonObject());
                accepted++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accepted", accepted);
        data.put("duplicates", duplicates);
        data.put("point_count", s.points.size());
        data.put("event_count", s.events.size());
        data.put("total_distance_meters", Math.round(s.distanceMeters() * 100.0) / 100.0);
        send(ex, 200, true, data, null);
    }

    private static void send(HttpExchange ex, int status, boolean success, Object data, String message) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", success);
        out.put("data", data);
        out.put("message", message);
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
