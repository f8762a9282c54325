// Stand-in for the app's backend server: the fungus guide (search, suggest, detail, corrections)
// over a small in-memory species table of well-known fungi.
package stubs.server;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FungusEndpoints implements StubServer.Endpoints {
    /** The species table, by id: chinese name, latin name, family (latin, chinese), genus, edibility, common name. */
    static final Map<Integer, Map<String, Object>> SPECIES = new LinkedHashMap<>();
    static final List<Map<String, Object>> CORRECTIONS = new CopyOnWriteArrayList<>();

    static {
        add(1, "美味牛肝菌", "Boletus edulis", "Boletaceae", "牛肝菌科", "Boletus", "edible", "Porcini");
        add(2, "鸡油菌", "Cantharellus cibarius", "Cantharellaceae", "鸡油菌科", "Cantharellus", "edible", "Chanterelle");
        add(3, "毒蝇鹅膏", "Amanita muscaria", "Amanitaceae", "鹅膏科", "Amanita", "toxic", "Fly agaric");
        add(4, "毒鹅膏", "Amanita phalloides", "Amanitaceae", "鹅膏科", "Amanita", "deadly", "Death cap");
        add(5, "灵芝", "Ganoderma lucidum", "Ganodermataceae", "灵芝科", "Ganoderma", "medicinal", "Reishi");
        add(6, "双孢蘑菇", "Agaricus bisporus", "Agaricaceae", "蘑菇科", "Agaricus", "edible", "Button mushroom");
    }

    public static void add(int id, String chinese, String latin, String family, String familyChinese, String genus,
                            String edibility, String common) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", id);
        f.put("chinese_name", chinese);
        f.put("latin_name", latin);
        f.put("family", family);
        f.put("family_chinese", familyChinese);
        f.put("genus", genus);
        f.put("edibility", edibility);
        f.put("is_edible", edibility.equals("edible"));
        f.put("is_medicinal", edibility.equals("medicinal"));
        f.put("common_name", common);
        SPECIES.put(id, f);
    }

    @Override
    public void register(StubServer server) {
        server.route("GET", "/api/fungus", call -> StubServer.page(search(call.query("keyword")), call));
        server.route("GET", "/api/fungus/suggest", call -> {
            int limit = Math.max(1, call.intQuery("limit", 10));
            List<Map<String, Object>> items = search(call.query("keyword"));
            List<String> names = new ArrayList<>();
            for (Map<String, Object> f : items) {
                if (names.size() < limit) names.add((String) f.get("chinese_name"));
                if (names.size() < limit) names.add((String) f.get("latin_name"));
            }
            return Map.of("suggestions", names, "items", items.subList(0, Math.min(limit, items.size())));
        });
        server.route("GET", "/api/fungus/{id}", call -> species(call));
        server.route("GET", "/api/fungus/{id}/corrections", call -> {
            int id = (int) species(call).get("id");
            String status = call.query("status");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> c : CORRECTIONS) {
                if ((int) c.get("fungus_id") == id && (status == null || status.equals(c.get("status")))) items.add(c);
            }
            return StubServer.page(items, call);
        });
        server.route("POST", "/api/fungus/{id}/corrections", call -> {
            User user = call.user();
            int id = (int) species(call).get("id");
            JsonElement changes = call.json().get("changes");
            // The app's form sends a correction with changed fields, a note, or both.
            boolean noChanges = changes == null || !changes.isJsonArray() || changes.getAsJsonArray().isEmpty();
            String note = call.str("note");
            if (noChanges && (note == null || note.isBlank())) {
                throw new StubServer.ApiError(400, "请至少修改一项");
            }
            if (noChanges) changes = new com.google.gson.JsonArray();
            String name = user.name != null && !user.name.isBlank() ? user.name : user.username;
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", server.ids.incrementAndGet());
            c.put("fungus_id", id);
            c.put("user_id", user.id);
            c.put("user_name", name);
            c.put("user_initial", name.substring(0, 1));
            c.put("changes", changes);
            c.put("note", call.str("note"));
            c.put("status", user.role != null && user.role.canManageUsers ? "approved" : "pending");
            c.put("created_at", User.now());
            CORRECTIONS.add(c);
            return StubServer.Reply.ok("提交成功", c);
        });
    }

    /** The species whose chinese, latin, common or family names contain the keyword (all of them for a blank one). */
    private static List<Map<String, Object>> search(String keyword) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : SPECIES.values()) {
            for (String field : new String[] {"chinese_name", "latin_name", "common_name", "family", "family_chinese"}) {
                if (((String) f.get(field)).toLowerCase().contains(k)) {
                    out.add(f);
                    break;
                }
            }
        }
        return out;
    }

    private static Map<String, Object> species(Call call) {
        Map<String, Object> f = SPECIES.get(call.pathInt("id"));
        if (f == null) throw new StubServer.ApiError(404, "菌种不存在");
        return f;
    }
}
