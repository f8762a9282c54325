// Stand-in for the app's backend server: reverse geocoding from a small table of districts.
package stubs.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST /api/location/reverse-geocode answers from a table of districts, each a latitude/longitude
 * box under its province and city, in the shape of the app's ChinaRegionCatalog. A point in no box
 * gets 404.
 */
final class ReverseGeocodeEndpoints implements StubServer.Endpoints {
    /** province, city, district, south, west, north, east (WGS84 degrees). */
    record Region(String province, String city, String district, double south, double west, double north, double east) {}

    static final List<Region> REGIONS = List.of(
            new Region("\u5317\u4eac\u5e02", "\u5317\u4eac\u5e02", "\u6d77\u6dc0\u533a", 39.89, 116.03, 40.16, 116.39),
            new Region("\u5317\u4eac\u5e02", "\u5317\u4eac\u5e02", "\u671d\u9633\u533a", 39.81, 116.39, 40.10, 116.64),
            new Region("\u5929\u6d25\u5e02", "\u5929\u6d25\u5e02", "\u548c\u5e73\u533a", 39.10, 117.17, 39.15, 117.23));

    @Override
    public void register(StubServer server) {
        server.route("POST", "/api/location/reverse-geocode", call -> {
            if (call.str("lat") == null || call.str("lon") == null) throw new StubServer.ApiError(400, "缺少坐标");
            double lat = call.json().get("lat").getAsDouble(), lon = call.json().get("lon").getAsDouble();
            for (Region r : REGIONS) {
                if (lat >= r.south && lat <= r.north && lon >= r.west && lon <= r.east) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("province", r.province);
                    data.put("city", r.city);
                    data.put("district", r.district);
                    data.put("formatted_address", (r.province.equals(r.city) ? r.city : r.province + r.city) + r.district);
                    return data;
                }
            }
            throw new StubServer.ApiError(404, "该坐标不在已知区域内");
        });
    }
}
