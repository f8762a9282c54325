// Stand-in for the app's backend server: specimen data export. Generate writes a CSV (or, for the
// format "xlsx", an Excel sheet through the fastexcel library) of the signed-in user's specimens (SpecimenEndpoints' store) that match the request's filters and keeps
// it under a name that carries the owner; download hands it only to that owner.
package stubs.server;

import static stubs.server.StubServer.text;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.dhatim.fastexcel.Workbook;
import org.dhatim.fastexcel.Worksheet;

final class ExportEndpoints implements StubServer.Endpoints {
    private static final long TTL_MS = 60 * 60_000;
    private static final String[] COLUMNS = {"code", "chinese_name", "latin_name", "order_chinese_name",
            "family_chinese_name", "province", "collect_location", "collect_date", "collector_name", "is_identified"};
    private static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    private record Export(int owner, byte[] csv, String type, long expiresAt) {}

    private final Map<String, Export> exports = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.route("POST", "/api/specimens/export/generate", call -> {
            User user = call.user();
            String format = call.str("format") == null || call.str("format").isEmpty() ? "csv" : call.str("format");
            if (!format.equals("csv") && !format.equals("xlsx")) throw new StubServer.ApiError(400, "不支持的导出格式");
            List<JsonObject> rows = SpecimenEndpoints.of(user.id).stream().filter(s -> matches(s, call)).toList();
            StringBuilder csv = new StringBuilder(String.join(",", COLUMNS)).append("\r\n");
            for (JsonObject s : rows) {
                for (int i = 0; i < COLUMNS.length; i++) csv.append(i == 0 ? "" : ",").append(StubServer.csvCell(text(s, COLUMNS[i])));
                csv.append("\r\n");
            }
            String name = "export_u" + user.id + "_" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))
                    + "_" + StubServer.randomHex(6) + "." + format;
            byte[] data = format.equals("csv") ? csv.toString().getBytes(StandardCharsets.UTF_8) : sheet(rows);
            exports.put(name, new Export(user.id, data, format.equals("csv") ? "text/csv; charset=utf-8" : XLSX,
                    System.currentTimeMillis() + TTL_MS));
            return StubServer.Reply.ok("导出已生成", Map.of("download_url", "/api/specimens/export/download/" + name,
                    "count", rows.size(), "format", format, "filename", name));
        });
        server.route("GET", "/api/specimens/export/download/{name}", call -> {
            User user = call.user();
            Export export = exports.get(call.pathValue("name"));
            if (export == null) throw new StubServer.ApiError(404, "导出文件不存在");
            if (export.owner != user.id || !String.valueOf(user.id).equals(call.header("X-Session-Owner"))) {
                throw new StubServer.ApiError(403, "无权下载此文件");
            }
            if (export.expiresAt < System.currentTimeMillis()) throw new StubServer.ApiError(410, "导出文件已过期");
            return StubServer.Reply.raw(export.type, export.csv);
        });
    }

    /** The rows as one Excel sheet: a header row of the column names, then a row a specimen. */
    private static byte[] sheet(List<JsonObject> rows) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Workbook workbook = new Workbook(out, "stubs", "1.0");
        Worksheet sheet = workbook.newWorksheet("specimens");
        for (int c = 0; c < COLUMNS.length; c++) sheet.value(0, c, COLUMNS[c]);
        for (int r = 0; r < rows.size(); r++) {
            for (int c = 0; c < COLUMNS.length; c++) sheet.value(r + 1, c, text(rows.get(r), COLUMNS[c]));
        }
        workbook.finish();
        return out.toByteArray();
    }

    /** Empty filters match all; names match the Chinese or Latin name; dates bound collect_date. */
    private static boolean matches(JsonObject s, Call call) {
        String province = call.str("province"), order = call.str("order_name"), family = call.str("family_name");
        String from = call.str("date_from"), to = call.str("date_to"), identified = call.str("identified");
        String date = text(s, "collect_date");
        return (empty(province) || text(s, "province").contains(province))
                && (empty(order) || text(s, "order_chinese_name").contains(order) || text(s, "order_latin_name").contains(order))
                && (empty(family) || text(s, "family_chinese_name").contains(family) || text(s, "family_latin_name").contains(family))
                && (empty(from) || date.compareTo(from) >= 0)
                && (empty(to) || date.compareTo(to + "\uffff") <= 0)
                && (empty(identified) || identified.equals("yes") == text(s, "is_identified").equals("true"));
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }
}
