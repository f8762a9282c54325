// Stand-in for the app's backend server: specimen create and image upload, as the offline queue
// (SyncManager) sends them. Idempotency-Key replays are answered by StubServer itself.
package stubs.server;

import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SpecimenEndpoints implements StubServer.Endpoints {
    /** Specimens by id: the fields the app sent, plus id, owner, images and timestamps. */
    static final Map<Integer, JsonObject> SPECIMENS = new ConcurrentHashMap<>();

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
                return StubServer.Reply.ok("标本已创建", specimen);
            }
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

    /** The specimens a user has on the server (for a check from outside, as a list screen would). */
    public static List<JsonObject> of(int userId) {
        List<JsonObject> out = new ArrayList<>();
        SPECIMENS.values().forEach(s -> { if (s.get("user_id").getAsInt() == userId) out.add(s); });
        return out;
    }
}
