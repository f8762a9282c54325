// Stand-in for the app's backend server: specimen create and image upload, as the offline queue
// (SyncManager) sends them, and the owner's list (filters, paging), detail, update with its
// history, delete and correction feedback. Idempotency-Key replays are answered by StubServer itself.
package stubs.server;

import static stubs.server.StubServer.text;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SpecimenEndpoints implements StubServer.Endpoints {
    /** Specimens by id: the fields the app sent, plus id, owner, images and timestamps. */
    static final Map<Integer, JsonObject> SPECIMENS = new ConcurrentHashMap<>();
    /** Edit history and correction feedback by specimen id, newest last. */
    static final Map<Integer, List<JsonObject>> HISTORY = new ConcurrentHashMap<>();
    static final Map<Integer, List<Map<String, String>>> FEEDBACK = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.route("POST", "/api/specimens", call -> {
            User user = call.user();
            JsonObject body = call.json();
            String code = call.str("code");
            if (code == null || code.isEmpty() || call.str("collect_date") == null || call.str("collect_location") == null) {
                throw new StubServer.ApiError(422, "标本编号、采集日期和采集地点不能为空");
            }
            synchronized (SPECIMENS) {
                boolean taken = SPECIMENS.values().stream().anyMatch(s ->
                        s.get("user_id").getAsInt() == user.id && code.equals(s.get("code").getAsString()));
                if (taken) throw new StubServer.ApiError(409, "标本编号已存在");
                JsonObject specimen = body.deepCopy();
                int id = server.ids.incrementAndGet();
                specimen.addProperty("id", id);
                specimen.addProperty("code", code);
                specimen.addProperty("user_id", user.id);
                specimen.addProperty("created_at", LocalDateTime.now().withNano(0).toString());
                specimen.add("images", new com.google.gson.JsonArray());
                SPECIMENS.put(id, specimen);
                // "保存并挂售": a specimen sent with for_sale is put on the trade market at once.
                if (body.has("for_sale") && body.get("for_sale").getAsBoolean()) TradeEndpoints.listSpecimen(server, user, specimen, body);
                return StubServer.Reply.ok("标本已创建", specimen);
            }
        });
        server.route("GET", "/api/specimens/my", call -> {
            User user = call.user();
            String keyword = call.query("keyword");
            String identified = call.query("is_identified");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject s : of(user.id)) {
                if (identified != null && !identified.equals(identifyFilter(s))) continue;
                if (keyword != null && !keyword.isBlank() && !matches(s, keyword.trim().toLowerCase())) continue;
                mine.add(s);
            }
            mine.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            return StubServer.page(mine, call);
        });
        server.route("GET", "/api/specimens/public", call -> {
            String search = call.query("search");
            String identified = call.query("is_identified");
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject s : SPECIMENS.values()) {
                if (!isPublic(s) || identified != null && !identified.equals(identifyFilter(s))) continue;
                if (search != null && !search.isBlank() && !matches(s, search.trim().toLowerCase())) continue;
                shown.add(s);
            }
            shown.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            return StubServer.page(shown, call);
        });
        // A team's specimens: those of its active members (TeamEndpoints knows them), newest first.
        server.route("GET", "/api/specimens/team", call -> {
            String keyword = call.query("keyword");
            List<JsonObject> shown = new ArrayList<>();
            for (int userId : TeamEndpoints.current.activeMemberIds(call.intQuery("team_id", 0), call.user().id)) {
                for (JsonObject s : of(userId)) {
                    if (keyword == null || keyword.isBlank() || matches(s, keyword.trim().toLowerCase())) shown.add(s);
                }
            }
            shown.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            return StubServer.page(shown, call);
        });
        server.route("GET", "/api/specimens/{id}", call -> {
            User user = call.user();
            JsonObject specimen = readable(call, user);
            boolean own = specimen.get("user_id").getAsInt() == user.id;
            return StubServer.Reply.ok("ok", specimen).with("access_level", own ? "internal" : "public");
        });
        server.route("PUT", "/api/specimens/{id}", call -> {
            JsonObject specimen = owned(call);
            JsonObject changes = new JsonObject();
            synchronized (specimen) {
                for (Map.Entry<String, com.google.gson.JsonElement> e : call.json().entrySet()) {
                    if (e.getValue().isJsonNull() || e.getValue().equals(specimen.get(e.getKey()))) continue;
                    JsonObject change = new JsonObject();
                    change.add("old", specimen.get(e.getKey()));
                    change.add("new", e.getValue());
                    changes.add(e.getKey(), change);
                    specimen.add(e.getKey(), e.getValue());
                }
                specimen.addProperty("updated_at", LocalDateTime.now().withNano(0).toString());
            }
            if (changes.size() > 0) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", server.ids.incrementAndGet());
                entry.addProperty("editor", call.user().name);
                entry.addProperty("edited_at", specimen.get("updated_at").getAsString());
                entry.add("changes", changes);
                HISTORY.computeIfAbsent(specimen.get("id").getAsInt(), k -> new CopyOnWriteArrayList<>()).add(entry);
            }
            return StubServer.Reply.ok("标本已更新", specimen);
        });
        server.route("DELETE", "/api/specimens/{id}", call -> {
            JsonObject specimen = owned(call);
            SPECIMENS.remove(specimen.get("id").getAsInt());
            return StubServer.Reply.ok("标本已删除", null);
        });
        server.route("DELETE", "/api/specimens/{id}/images/{image_id}", call -> {
            JsonObject specimen = owned(call);
            int imageId = call.pathInt("image_id");
            synchronized (specimen) {
                com.google.gson.JsonArray images = specimen.getAsJsonArray("images");
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).getAsJsonObject().get("id").getAsInt() == imageId) {
                        images.remove(i);
                        return StubServer.Reply.ok("图片已删除", null);
                    }
                }
            }
            throw new StubServer.ApiError(404, "图片不存在");
        });
        server.route("GET", "/api/specimens/{id}/history", call -> {
            JsonObject specimen = owned(call);
            List<JsonObject> entries = new ArrayList<>(HISTORY.getOrDefault(specimen.get("id").getAsInt(), List.of()));
            java.util.Collections.reverse(entries);
            return StubServer.page(entries, call);
        });
        server.route("POST", "/api/specimens/{id}/correction-feedback", call -> {
            User user = call.user();
            JsonObject specimen = readable(call, user);
            Map<String, String> feedback = new java.util.LinkedHashMap<>();
            call.json().entrySet().forEach(e -> {
                if (!e.getValue().isJsonNull() && !e.getValue().getAsString().isBlank()) feedback.put(e.getKey(), e.getValue().getAsString().trim());
            });
            if (feedback.isEmpty()) throw new StubServer.ApiError(400, "请填写正确信息（至少填写一项）");
            feedback.put("user_id", String.valueOf(user.id));
            FEEDBACK.computeIfAbsent(specimen.get("id").getAsInt(), k -> new CopyOnWriteArrayList<>()).add(feedback);
            return StubServer.Reply.ok("纠错已提交，感谢您的反馈！", null);
        });
        server.route("POST", "/api/upload/specimen/{id}/images", call -> {
            User user = call.user();
            JsonObject specimen = SPECIMENS.get(call.pathInt("id"));
            if (specimen == null) throw new StubServer.ApiError(404, "标本不存在");
            if (specimen.get("user_id").getAsInt() != user.id) throw new StubServer.ApiError(403, "无权为该标本上传图片");
            Call.Part part = call.part("files");
            if (part == null || part.bytes().length == 0) throw new StubServer.ApiError(400, "请选择图片");
            JsonObject image = new JsonObject();
            image.addProperty("id", server.ids.incrementAndGet());
            image.addProperty("specimen_id", specimen.get("id").getAsInt());
            image.addProperty("url", server.saveFile("specimens", part));
            image.addProperty("filename", part.filename());
            image.addProperty("upload_status", "uploaded");
            image.addProperty("uploaded_at", LocalDateTime.now().withNano(0).toString());
            synchronized (specimen) {
                specimen.getAsJsonArray("images").add(image);
            }
            return StubServer.Reply.ok("图片已上传", image);
        });
    }

    /** The is_identified value a specimen answers to: "failed", "true" (has a name) or "false". */
    private static String identifyFilter(JsonObject s) {
        if (!text(s, "identify_failed").isBlank()) return "failed";
        return text(s, "chinese_name").isBlank() && text(s, "latin_name").isBlank() ? "false" : "true";
    }

    private static boolean matches(JsonObject s, String keyword) {
        for (String field : new String[] {"code", "chinese_name", "latin_name", "collect_location", "family_chinese_name",
                "family_latin_name", "order_chinese_name", "order_latin_name"}) {
            if (text(s, field).toLowerCase().contains(keyword)) return true;
        }
        return false;
    }

    /** The specimen of the {id} path value that the user may read: their own or a public one. */
    private static JsonObject readable(Call call, User user) {
        JsonObject specimen = SPECIMENS.get(call.pathInt("id"));
        if (specimen == null) throw new StubServer.ApiError(404, "标本不存在");
        if (specimen.get("user_id").getAsInt() != user.id && !isPublic(specimen)) throw new StubServer.ApiError(403, "无权查看该标本");
        return specimen;
    }

    private static boolean isPublic(JsonObject specimen) {
        return specimen.has("is_public") && !specimen.get("is_public").isJsonNull() && specimen.get("is_public").getAsBoolean();
    }

    /** The specimen of the {id} path value, which the signed-in user must own. */
    private static JsonObject owned(Call call) {
        User user = call.user();
        JsonObject specimen = SPECIMENS.get(call.pathInt("id"));
        if (specimen == null) throw new StubServer.ApiError(404, "标本不存在");
        if (specimen.get("user_id").getAsInt() != user.id) throw new StubServer.ApiError(403, "无权修改该标本");
        return specimen;
    }

    /** The specimens a user has on the server (for a check from outside, as a list screen would). */
    public static List<JsonObject> of(int userId) {
        List<JsonObject> out = new ArrayList<>();
        SPECIMENS.values().forEach(s -> { if (s.get("user_id").getAsInt() == userId) out.add(s); });
        return out;
    }
}
