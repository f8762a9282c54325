package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's reverse geocoder (POST /api/location/reverse-geocode): answers from a
 * small table of districts, each a latitude/longitude box under its province and city, in the
 * shape of the app's ChinaRegionCatalog. A point in no box gets success=false and no data.
 */
public final class ReverseGeocodeEndpoints {
    /** province, city, district, south, west, north, east (WGS84 degrees). */
    record Region(String province, String city, String district, double south, double west, double north, double east) {}

    static final List<Region> REGIONS = List.of(
            new Region("\u5317\u4eac\u5e02", "\u5317\u4eac\u5e02", "\u6d77\u6dc0\u533a", 39.89, 116.03, 40.16, 116.39),
            new Region("\u5317\u4eac\u5e02", "\u5317\u4eac\u5e02", "\u671d\u9633\u533a", 39.81, 116.39, 40.10, 116.64),
            new Region("\u5929\u6d25\u5e02", "\u5929\u6d25\u5e02", "\u548c\u5e73\u533a", 39.10, 117.17, 39.15, 117.23));

    private static final Gson GSON = new Gson();

    private ReverseGeocodeEndpoints() {}

    public static void register(HttpServer server) {
        server.createContext("/api/location/reverse-geocode", ReverseGeocodeEndpoints::handle);
    }

    static Map<String, Object> lookup(double lat, double lon) {
        for (Region r : REGIONS) {
            if (lat >= r.south && lat <= r.north && lon >= r.west && lon <= r.east) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("province", r.province);
                data.put("city", r.city);
                data.put("district", r.district);
                data.put("formatted_address", r.province.equals(r.city) ? r.city + r.district : r.province + r.city + r.district);
                return data;
            }
        }
        return null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Map<String, Object> body = new LinkedHashMap<>();
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                body.put("success", false);
            } else {
                JsonObject request = GSON.fromJson(reader, JsonObject.class);
                Map<String, Object> data = request == null || !request.has("lat") || !request.has("lon") ? null
                        : lookup(request.get("lat").getAsDouble(), request.get("lon").getAsDouble());
                if (request == null || !request.has("lat")) status = 400;
                body.put("success", data != null);
                body.put("data", data);
            }
        } catch (RuntimeException malformed) {
            status = 400;
            body.put("success", false);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
