// Stand-in for the app's backend server: the dashboard, analysis and ranking statistics (season,
// month, altitude band, substrate, value, family, habitat, collector, species), computed on each call from the
// specimens that SpecimenEndpoints holds; and the home screen's announcement list, which no app
// call can fill, so it is empty.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AnalysisEndpoints implements StubServer.Endpoints {
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");
    private static final String[] SEASONS = {"冬季", "冬季", "春季", "春季", "春季", "夏季", "夏季", "夏季", "秋季", "秋季", "秋季", "冬季"};

    @Override
    public void register(StubServer server) {
        server.route("GET", "/api/dashboard/unified", call -> unified(call.user(), call.query("keyword")));
        server.route("GET", "/api/dashboard/analysis/substrate", call -> {
            call.user();
            List<JsonObject> all = specimens(null);
            Map<String, Object> data = category(all, s -> text(s, "substrate"), "substrate_data");
            Map<String, Set<String>> species = new TreeMap<>();
            for (JsonObject s : all) {
                String substrate = text(s, "substrate"), name = species(s);
                if (substrate != null && name != null) species.computeIfAbsent(substrate, k -> new java.util.TreeSet<>()).add(name);
            }
            Map<String, Integer> speciesCount = new LinkedHashMap<>();
            species.forEach((k, v) -> speciesCount.put(k, v.size()));
            data.put("substrate_species", speciesCount);
            return data;
        });
        server.route("GET", "/api/dashboard/analysis/value", call -> {
            call.user();
            return category(specimens(null), s -> text(s, "value"), "value_data");
        });
        server.route("GET", "/api/dashboard/rankings/collectors", call -> {
            call.user();
            // period=month counts this month's collections; any other period counts them all.
            String month = "month".equals(call.query("period")) ? LocalDate.now().toString().substring(0, 7) : "";
            List<JsonObject> inPeriod = new ArrayList<>();
            for (JsonObject s : specimens(null)) if (String.valueOf(text(s, "collect_date")).startsWith(month)) inPeriod.add(s);
            return top(counts(inPeriod, s -> text(s, "collector_name"), "name"), call.intQuery("limit", 10));
        });
        server.route("GET", "/api/dashboard/rankings/species", call -> {
            call.user();
            return top(counts(specimens(null), AnalysisEndpoints::species, "name"), call.intQuery("limit", 10));
        });
        // The map's points: the specimens with coordinates inside bounds ("south,west,north,east").
        server.route("GET", "/api/dashboard/map/specimens", call -> {
            call.user();
            String[] b = String.valueOf(call.query("bounds")).split(",");
            if (b.length != 4) throw new StubServer.ApiError(400, "bounds 格式应为 south,west,north,east");
            double south = Double.parseDouble(b[0].trim()), west = Double.parseDouble(b[1].trim());
            double north = Double.parseDouble(b[2].trim()), east = Double.parseDouble(b[3].trim());
            List<Map<String, Object>> points = new ArrayList<>();
            for (JsonObject s : specimens(null)) {
                Double lat = number(text(s, "latitude")), lng = number(text(s, "longitude"));
                if (lat == null || lng == null || lat < south || lat > north || lng < west || lng > east) continue;
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("id", s.get("id") == null ? null : s.get("id").getAsInt());
                p.put("code", text(s, "code"));
                p.put("name", species(s));
                p.put("latitude", lat);
                p.put("longitude", lng);
                points.add(p);
            }
            return points;
        });
        server.route("GET", "/api/app/announcements", call -> Map.of("announcements", List.of(), "max_count", 3));
    }

    private static Map<String, Object> unified(User user, String keyword) {
        List<JsonObject> all = specimens(keyword);
        Map<String, Integer> months = new TreeMap<>(), seasons = new LinkedHashMap<>(), bands = new LinkedHashMap<>();
        for (String season : new String[] {"春季", "夏季", "秋季", "冬季"}) seasons.put(season, 0);
        String thisMonth = LocalDate.now().toString().substring(0, 7);
        int monthlyNew = 0, identified = 0;
        Set<String> species = new java.util.HashSet<>();
        for (JsonObject s : all) {
            String date = text(s, "collect_date");
            if (date != null && date.matches("\\d{4}-\\d{2}.*")) {
                String month = date.substring(0, 7);
                months.merge(month, 1, Integer::sum);
                if (month.equals(thisMonth)) monthlyNew++;
                int m = Integer.parseInt(date.substring(5, 7));
                if (m >= 1 && m <= 12) seasons.merge(SEASONS[m - 1], 1, Integer::sum);
            }
            String name = species(s);
            if (name != null) {
                species.add(name);
                identified++;
            }
            Double altitude = number(text(s, "altitude") != null ? text(s, "altitude") : text(s, "collect_altitude"));
            if (altitude != null) {
                int low = (int) Math.floor(altitude / 500) * 500;
                bands.merge(low + "-" + (low + 500) + "m", 1, Integer::sum);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total_specimens", all.size());
        data.put("species_count", species.size());
        data.put("monthly_new", monthlyNew);
        data.put("identified_count", identified);
        data.put("identification_rate", all.isEmpty() ? 0 : Math.round(identified * 1000.0 / all.size()) / 10.0);
        data.put("monthly_data", rows(months, "month"));
        data.put("family_data", counts(all, s -> text(s, "family_chinese_name"), "name"));
        data.put("altitude_data", rows(new TreeMap<>(bands), "range", (a, b) -> Double.compare(number(a), number(b))));
        data.put("habitat_data", counts(all, s -> text(s, "habitat") != null ? text(s, "habitat") : text(s, "collect_habitat"), "name"));
        data.put("collector_data", counts(all, s -> text(s, "collector_name"), "name"));
        data.put("season_data", rows(seasons, "season"));
        data.put("is_admin", user.role != null && user.role.canManageUsers);
        return data;
    }

    /** {key_data: [{name, count, percentage}] by count, total, unrecorded} for one text field. */
    private static Map<String, Object> category(List<JsonObject> all, Function<JsonObject, String> field, String key) {
        List<Map<String, Object>> rows = counts(all, field, "name");
        int recorded = rows.stream().mapToInt(r -> (Integer) r.get("count")).sum();
        rows.forEach(r -> r.put("percentage", Math.round((Integer) r.get("count") * 1000.0 / recorded) / 10.0));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, rows);
        data.put("total", all.size());
        data.put("unrecorded", all.size() - recorded);
        return data;
    }

    private static List<Map<String, Object>> counts(List<JsonObject> all, Function<JsonObject, String> field, String label) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        all.forEach(s -> { String v = field.apply(s); if (v != null) counts.merge(v, 1, Integer::sum); });
        List<Map<String, Object>> rows = rows(counts, label);
        rows.sort((a, b) -> (Integer) b.get("count") - (Integer) a.get("count"));
        return rows;
    }

    private static List<Map<String, Object>> top(List<Map<String, Object>> rows, int limit) {
        return rows.subList(0, Math.min(Math.max(limit, 0), rows.size()));
    }

    private static List<Map<String, Object>> rows(Map<String, Integer> counts, String label) {
        List<Map<String, Object>> rows = new ArrayList<>();
        counts.forEach((k, v) -> rows.add(new LinkedHashMap<>(Map.of(label, k, "count", v))));
        return rows;
    }

    private static List<Map<String, Object>> rows(TreeMap<String, Integer> counts, String label, java.util.Comparator<String> order) {
        Map<String, Integer> sorted = new TreeMap<>(order);
        sorted.putAll(counts);
        return rows(sorted, label);
    }

    private static List<JsonObject> specimens(String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : SpecimenEndpoints.SPECIMENS.values()) {
            if (keyword == null || keyword.isBlank() || s.toString().contains(keyword)) out.add(s);
        }
        return out;
    }

    private static String species(JsonObject s) {
        String name = text(s, "chinese_name");
        return name != null ? name : text(s, "latin_name");
    }

    private static String text(JsonObject s, String name) {
        JsonElement e = s.get(name);
        if (e == null || e.isJsonNull()) return null;
        String v = e.getAsString().trim();
        return v.isEmpty() ? null : v;
    }

    private static Double number(String text) {
        if (text == null) return null;
        Matcher m = NUMBER.matcher(text);
        return m.find() ? Double.valueOf(m.group()) : null;
    }
}
