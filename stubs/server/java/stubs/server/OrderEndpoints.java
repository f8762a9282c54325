// Stand-in for the app's backend server: the signed-in user's orders (bought and sold), their
// state changes (ship, confirm receipt, cancel with the buyer paid back, refund steps with the
// buyer paid back once the seller or an admin carries it out), the shipping track and delivery
// status, deleting finished ones, and the trade
// export (a CSV of the user's own listings in TradeEndpoints' store, downloadable by that user
// only). The courier (SF Express) can't be had: shipping books no parcel and numbers the waybill
// itself.
package stubs.server;

import static stubs.server.StubServer.text;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class OrderEndpoints implements StubServer.Endpoints {
    private static final String[] COLUMNS = {"id", "chinese_name", "latin_name", "product_type", "province", "price", "quantity", "status", "created_at"};
    private record Export(int owner, byte[] csv) {}

    private final Map<String, Export> exports = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.route("POST", "/api/trade/export/generate", call -> {
            User user = call.user();
            if (!"csv".equals(call.str("format"))) throw new StubServer.ApiError(400, "不支持的导出格式");
            String species = call.str("species"), province = call.str("province"), type = call.str("product_type"), status = call.str("status");
            StringBuilder csv = new StringBuilder(String.join(",", COLUMNS)).append("\r\n");
            int count = 0;
            for (JsonObject item : TradeEndpoints.ITEMS.values().stream().sorted(Comparator.comparingInt(i -> i.get("id").getAsInt())).toList()) {
                JsonObject specimen = item.getAsJsonObject("specimen");
                if (TradeEndpoints.sellerId(item) != user.id
                        || !(empty(species) || text(specimen, "chinese_name").contains(species) || text(specimen, "latin_name").contains(species))
                        || !(empty(province) || province.equals(text(item, "province")))
                        || !(empty(type) || type.equals(text(item, "product_type")))
                        || !(empty(status) || status.equals(text(item, "status")))) continue;
                for (int i = 0; i < COLUMNS.length; i++) {
                    String v = text(i == 1 || i == 2 ? specimen : item, COLUMNS[i]);
                    csv.append(i == 0 ? "" : ",").append(StubServer.csvCell(v));
                }
                csv.append("\r\n");
                count++;
            }
            String name = "trade_export_u" + user.id + "_" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))
                    + "_" + StubServer.randomHex(6) + ".csv";
            exports.put(name, new Export(user.id, csv.toString().getBytes(StandardCharsets.UTF_8)));
            return StubServer.Reply.ok("导出已生成", Map.of("download_url", "/api/trade/export/download/" + name,
                    "count", count, "format", "csv", "filename", name));
        });
        server.route("GET", "/api/trade/export/download/{name}", call -> {
            User user = call.user();
            Export export = exports.get(call.pathValue("name"));
            if (export == null) throw new StubServer.ApiError(404, "导出文件不存在");
            if (export.owner != user.id) throw new StubServer.ApiError(403, "无权下载此文件");
            return StubServer.Reply.raw("text/csv; charset=utf-8", export.csv);
        });
        server.route("GET", "/api/trade/transactions", call -> {
            User user = call.user();
            String status = call.query("status");
            List<JsonObject> rows = Orders.list(user.id, call.query("type")).stream()
                    .filter(o -> status == null || status.isEmpty() || status.equals(o.status()))
                    .map(o -> o.json(user.id)).toList();
            return StubServer.page(rows, call);
        });
        server.route("GET", "/api/trade/transactions/{id}", call -> party(call).json(call.user().id));
        server.route("POST", "/api/trade/transactions/{id}/ship", call -> {
            Orders.Order order = party(call);
            if (order.sellerId != call.user().id) throw new StubServer.ApiError(403, "只有卖家可以发货");
            for (String key : List.of("sender_name", "sender_phone", "sender_province", "sender_city", "sender_address")) {
                String v = call.str(key);
                if (v == null || v.isEmpty()) throw new StubServer.ApiError(422, "请填写完整的寄件人信息");
            }
            String manual = call.str("manual_tracking_number");
            // When no manual number is given, the stub makes its own waybill: "SF" followed by
            // 100000000000 plus a random 20-bit value taken modulo 900000000000, which gives a
            // 12-digit number. No courier booking lies behind it.
            String waybill = manual == null || manual.isEmpty() ? "SF" + (100_000_000_000L + Long.parseLong(StubServer.randomHex(5), 16) % 900_000_000_000L) : null;
            Orders.move(order, "shipped", "pending", "pending_ship", "paid");
            call.json().entrySet().forEach(e -> { if (e.getKey().startsWith("sender_") || e.getKey().equals("sf_pay_method") || e.getKey().equals("tracking_phone")) order.fields.add(e.getKey(), e.getValue()); });
            order.fields.addProperty("sf_waybill_no", waybill);
            order.fields.addProperty("tracking_number", waybill != null ? waybill : manual);
            order.fields.addProperty("shipped_at", User.now());
            order.fields.addProperty("shipping_state", "shipped");
            Map<String, Object> data = new java.util.LinkedHashMap<>();
            data.put("sf_waybill_no", waybill);
            data.put("tracking_number", waybill != null ? waybill : manual);
            data.put("pay_method", call.str("sf_pay_method"));
            // Both flags are fixed at false in the stub because it attempts no courier booking
            // that could fail or need the number typed in by hand.
            data.put("manual_required", false);
            data.put("retryable", false);
            return StubServer.Reply.ok("已发货", data);
        });
        server.route("POST", "/api/trade/transactions/{id}/confirm", call -> {
            Orders.Order order = party(call);
            if (order.buyerId != call.user().id) throw new StubServer.ApiError(403, "只有买家可以确认收货");
            Orders.move(order, "completed", "shipped", "delivered");
            order.fields.addProperty("completed_at", User.now());
            return StubServer.Reply.ok("已确认收货", null);
        });
        server.route("POST", "/api/trade/transactions/{id}/cancel", call -> {
            Orders.Order order = party(call);
            Orders.move(order, "cancelled", "pending", "pending_ship", "paid");
            TradeEndpoints.credit(order.buyerId, new java.math.BigDecimal(order.amount), "refund", "订单 #" + order.id + " 已取消");
            return StubServer.Reply.ok("订单已取消", null);
        });
        server.route("POST", "/api/trade/transactions/{id}/refund", call -> {
            Orders.Order order = party(call);
            User user = call.user();
            String action = call.required("action", "action 不能为空");
            switch (action) {
                case "request" -> {
                    if (order.buyerId != user.id) throw new StubServer.ApiError(403, "只有买家可以申请退款");
                    Orders.move(order, "refund_requested", "pending", "pending_ship", "paid", "shipped", "delivered", "completed");
                    JsonObject info = new JsonObject();
                    info.addProperty("reason", call.str("reason"));
                    info.addProperty("requested_at", User.now());
                    order.fields.add("refund_info", info);
                }
                case "approve" -> {
                    if (order.sellerId != user.id) throw new StubServer.ApiError(403, "只有卖家可以批准退款");
                    Orders.move(order, "refund_approved", "refund_requested");
                }
                case "execute" -> {
                    if (order.sellerId != user.id && (user.role == null || !user.role.canManageUsers)) throw new StubServer.ApiError(403, "只有卖家或管理员可以执行退款");
                    Orders.move(order, "refunded", "refund_approved");
                    TradeEndpoints.credit(order.buyerId, new java.math.BigDecimal(order.amount), "refund", "订单 #" + order.id + " 退款");
                }
                default -> throw new StubServer.ApiError(400, "未知的退款操作");
            }
            return StubServer.Reply.ok("ok", null);
        });
        // The courier can't be had: a shipped order's track is its own history (shipped, then signed
        // for once the buyer confirms); nothing before it is shipped.
        server.route("GET", "/api/trade/transactions/{id}/routes", call -> {
            Orders.Order order = party(call);
            List<Map<String, Object>> routes = new java.util.ArrayList<>();
            if (order.fields.has("shipped_at")) {
                routes.add(Map.of("accept_time", text(order.fields, "shipped_at"), "accept_address", text(order.fields, "sender_city"), "remark", "已揽收"));
                if ("completed".equals(order.status())) routes.add(0, Map.of("accept_time", text(order.fields, "completed_at"), "accept_address", text(order.fields, "receiver_city"), "remark", "已签收"));
            }
            Map<String, Object> data = new java.util.LinkedHashMap<>();
            data.put("waybill_no", text(order.fields, "tracking_number"));
            data.put("routes", routes);
            return StubServer.Reply.ok("ok", data);
        });
        server.route("GET", "/api/trade/transactions/{id}/delivery_notice", call -> {
            Orders.Order order = party(call);
            boolean shipped = order.fields.has("shipped_at"), delivered = "completed".equals(order.status());
            Map<String, Object> data = new java.util.LinkedHashMap<>();
            data.put("waybill_no", text(order.fields, "tracking_number"));
            data.put("is_delivering", shipped && !delivered);
            data.put("is_delivered", delivered);
            data.put("delivery_time", delivered ? text(order.fields, "completed_at") : null);
            data.put("status_desc", delivered ? "已签收" : shipped ? "运输中" : "待发货");
            // The notices list is always empty here because the stub reads no courier feed.
            data.put("notices", List.of());
            data.put("txn_status", order.status());
            return StubServer.Reply.ok("ok", data);
        });
        server.route("DELETE", "/api/trade/transactions/{id}", call -> {
            Orders.delete(party(call), call.user().id);
            return StubServer.Reply.ok("已删除", null);
        });
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    /** The order of the path, seen by its buyer or seller: 404 for anyone else or once deleted by the user. */
    private static Orders.Order party(Call call) {
        int userId = call.user().id;
        Orders.Order order = Orders.find(call.pathInt("id"));
        if (order == null || (order.buyerId != userId && order.sellerId != userId) || order.deletedBy.contains(userId)) {
            throw new StubServer.ApiError(404, "订单不存在");
        }
        return order;
    }
}
