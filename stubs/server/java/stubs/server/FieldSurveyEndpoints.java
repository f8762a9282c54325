// Stand-in for the app's backend server: field surveys, their state, events and GPS track.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Create (idempotent on client_uuid), state changes ACTIVE/PAUSED/COMPLETED, event and track-point
 * batches (idempotent on their client ids) and clearing a track; surveys are held in memory.
 */
final class FieldSurveyEndpoints implements StubServer.Endpoints {
    static final class Survey {
        int id;
        int ownerId;
        String clientUuid;
        String title;
        String status = "ACTIVE";
        String startedAt;
        String endedAt;
        final Map<String, JsonObject> points = new LinkedHashMap<>();
        final Map<String, JsonObject> events = new LinkedHashMap<>();
    }

    private final Map<String, Survey> surveys = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.route("POST", "/api/field-surveys", call -> {
            User user = call.user();
            String uuid = call.required("client_uuid", "client_uuid 不能为空");
            String title = call.required("title", "采集名称不能为空");
            synchronized (surveys) {
                Survey s = surveys.get(uuid);
                if (s != null && s.ownerId != user.id) throw new StubServer.ApiError(409, "client_uuid 已被占用");
                if (s != null) return StubServer.Reply.ok("ok", dto(s)).with("idempotent", true);
                s = new Survey();
                s.id = server.ids.incrementAndGet();
                s.ownerId = user.id;
                s.clientUuid = uuid;
                s.title = title;
                s.startedAt = call.str("started_at");
                surveys.put(uuid, s);
                return dto(s);
            }
        });
        server.route("POST", "/api/field-surveys/{uuid}/state", call -> {
            Survey s = own(call);
            String action = call.required("action", "action 不能为空");
            synchronized (s) {
                String next = switch (action + " " + s.status) {
                    case "PAUSE ACTIVE" -> "PAUSED";
                    case "RESUME PAUSED" -> "ACTIVE";
                    case "FINISH ACTIVE", "FINISH PAUSED" -> "COMPLETED";
                    default -> throw new StubServer.ApiError(409, "无法从 " + s.status + " 执行 " + action);
                };
                s.status = next;
                if (next.equals("COMPLETED")) s.endedAt = Instant.now().toString();
                return dto(s);
            }
        });
        server.route("POST", "/api/field-surveys/{uuid}/track-points/batch", call -> batch(own(call), true, call.json()));
        server.route("POST", "/api/field-surveys/{uuid}/events/batch", call -> batch(own(call), false, call.json()));
        server.route("DELETE", "/api/field-surveys/{uuid}/track", call -> {
            Survey s = own(call);
            synchronized (s) {
                s.points.clear();
                return dto(s);
            }
        });
        // Deleting a survey removes it with its track and events; the specimens stay.
        server.route("DELETE", "/api/field-surveys/{uuid}", call -> surveys.remove(own(call).clientUuid) != null);
    }

    private Survey own(Call call) {
        User user = call.user();
        Survey s = surveys.get(call.pathValue("uuid"));
        if (s == null || s.ownerId != user.id) throw new StubServer.ApiError(404, "调查不存在");
        return s;
    }

    private static Object batch(Survey s, boolean track, JsonObject body) {
        JsonArray items = body.get(track ? "points" : "events") instanceof JsonArray a ? a : null;
        if (items == null) throw new StubServer.ApiError(400, "批量数据不能为空");
        synchronized (s) {
            if (track && s.status.equals("COMPLETED")) throw new StubServer.ApiError(409, "调查已结束");
            int accepted = 0;
            for (JsonElement item : items) {
                JsonElement id = item.getAsJsonObject().get(track ? "client_point_id" : "client_event_id");
                if (id != null && (track ? s.points : s.events).putIfAbsent(id.getAsString(), item.getAsJsonObject()) == null) accepted++;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("accepted", accepted);
            data.put("duplicates", items.size() - accepted);
            data.put("point_count", s.points.size());
            data.put("event_count", s.events.size());
            data.put("total_distance_meters", distance(s));
            return data;
        }
    }

    /** Length of the track in sequence order, in meters, to two decimals. */
    private static double distance(Survey s) {
        List<JsonObject> ordered = new ArrayList<>(s.points.values());
        ordered.sort(Comparator.comparingInt(p -> p.get("sequence_no").getAsInt()));
        double total = 0;
        for (int i = 1; i < ordered.size(); i++) {
            JsonObject a = ordered.get(i - 1), b = ordered.get(i);
            double lat1 = Math.toRadians(a.get("latitude").getAsDouble()), lat2 = Math.toRadians(b.get("latitude").getAsDouble());
            double dLon = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
            total += 2 * 6_371_008.8 * Math.asin(Math.min(1.0, Math.sqrt(h)));
        }
        return Math.round(total * 100.0) / 100.0;
    }

    private static Map<String, Object> dto(Survey s) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", s.id);
        d.put("client_uuid", s.clientUuid);
        d.put("title", s.title);
        d.put("status", s.status);
        d.put("total_distance_meters", distance(s));
        d.put("point_count", s.points.size());
        d.put("event_count", s.events.size());
        d.put("specimen_count", (int) s.events.values().stream()
                .filter(e -> e.get("event_type") != null && "SPECIMEN".equals(e.get("event_type").getAsString())).count());
        d.put("started_at", s.startedAt);
        d.put("ended_at", s.endedAt);
        return d;
    }
}
