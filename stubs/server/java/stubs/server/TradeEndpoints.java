// Stand-in for the app's backend server: the trade market. Listings (create, edit, shelve, delete,
// list, search, detail), the cart and its checkout, buying one item, wanted posts and the wallet
// (balance, withdraw, invoice requests). Buying makes an order in Orders; Idempotency-Key replays are answered by StubServer.
// A run gives every wallet a start balance with -Dstub.walletStart=<amount> (default 0: the app
// offers no top-up); tests call credit().
package stubs.server;

import static stubs.server.StubServer.text;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TradeEndpoints implements StubServer.Endpoints {
    static final Map<Integer, JsonObject> ITEMS = new ConcurrentHashMap<>();
    static final Map<Integer, JsonObject> CART = new ConcurrentHashMap<>();
    static final Map<Integer, JsonObject> WANTED = new ConcurrentHashMap<>();
    private static final Map<Integer, BigDecimal> BALANCES = new ConcurrentHashMap<>();
    private static final Map<Integer, List<Map<String, Object>>> RECORDS = new ConcurrentHashMap<>();
    private static final Map<Integer, List<JsonObject>> INVOICES = new ConcurrentHashMap<>();

    @Override
    public void register(StubServer server) {
        server.route("GET", "/api/trade/items", call -> {
            String keyword = call.query("keyword"), province = call.query("province");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject item : newestFirst(ITEMS)) {
                if (!"active".equals(text(item, "status")) || item.get("quantity").getAsInt() <= 0) continue;
                if (province != null && !province.equals(text(item, "province"))) continue;
                if (keyword != null && !matches(item, keyword)) continue;
                found.add(item);
            }
            if ("true".equals(call.query("random"))) Collections.shuffle(found);
            return StubServer.page(found, call);
        });
        server.route("GET", "/api/trade/items/my", call -> {
            int me = call.user().id;
            return StubServer.page(newestFirst(ITEMS).stream().filter(i -> sellerId(i) == me).toList(), call);
        });
        server.route("GET", "/api/trade/items/{id}", call -> item(call.pathInt("id")));
        server.route("GET", "/api/trades/{id}", call -> item(call.pathInt("id")));
        server.route("POST", "/api/trade/items", call -> {
            User user = call.user();
            JsonObject specimen = SpecimenEndpoints.SPECIMENS.get(call.json().has("specimen_id") ? call.json().get("specimen_id").getAsInt() : -1);
            if (specimen == null) throw new StubServer.ApiError(404, "标本不存在");
            if (specimen.get("user_id").getAsInt() != user.id) throw new StubServer.ApiError(403, "只能出售自己的标本");
            synchronized (ITEMS) {
                int specimenId = specimen.get("id").getAsInt();
                boolean listed = ITEMS.values().stream().anyMatch(i -> !"sold".equals(text(i, "status"))
                        && i.getAsJsonObject("specimen").get("id").getAsInt() == specimenId);
                if (listed) throw new StubServer.ApiError(409, "该标本已在出售中");
                JsonObject item = new JsonObject();
                item.addProperty("id", server.ids.incrementAndGet());
                item.add("specimen", tradeSpecimen(specimen));
                JsonObject seller = new JsonObject();
                seller.addProperty("id", user.id);
                seller.addProperty("name", user.name);
                item.add("seller", seller);
                item.addProperty("sale_method", "fixed");
                item.addProperty("status", "active");
                item.addProperty("created_at", User.now());
                fill(item, call);
                ITEMS.put(item.get("id").getAsInt(), item);
                return StubServer.Reply.ok("商品已发布", item);
            }
        });
        server.route("PUT", "/api/trade/items/{id}", call -> {
            JsonObject item = own(call);
            synchronized (item) {
                fill(item, call);
                if ("sold".equals(text(item, "status")) && item.get("quantity").getAsInt() > 0) item.addProperty("status", "active");
            }
            return StubServer.Reply.ok("商品已更新", item);
        });
        server.route("PUT", "/api/trade/items/{id}/status", call -> {
            JsonObject item = own(call);
            String status = call.query("status");
            if (!"active".equals(status) && !"inactive".equals(status)) throw new StubServer.ApiError(400, "状态无效");
            synchronized (item) {
                if ("sold".equals(text(item, "status"))) throw new StubServer.ApiError(409, "商品已售出");
                item.addProperty("status", status);
            }
            return StubServer.Reply.ok("状态已更新", null);
        });
        server.route("DELETE", "/api/trade/items/{id}", call -> {
            JsonObject item = own(call);
            int id = item.get("id").getAsInt();
            boolean open = Orders.list(sellerId(item), "sell").stream().anyMatch(o -> o.tradeItem != null
                    && o.tradeItem.get("id").getAsInt() == id && !Orders.FINISHED.contains(o.status()));
            if (open) throw new StubServer.ApiError(409, "商品有进行中的订单，无法删除");
            ITEMS.remove(id);
            CART.values().removeIf(c -> c.get("trade_item_id").getAsInt() == id);
            return StubServer.Reply.ok("商品已删除", null);
        });

        server.route("GET", "/api/trade/cart", call -> {
            int me = call.user().id;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : newestFirst(CART)) {
                if (c.get("user_id").getAsInt() != me) continue;
                JsonObject row = c.deepCopy();
                JsonObject item = ITEMS.get(c.get("trade_item_id").getAsInt());
                if (item != null) row.add("trade_item", item);
                rows.add(row);
            }
            return rows;
        });
        server.route("POST", "/api/trade/cart", call -> {
            User user = call.user();
            JsonObject item = item(call.json().has("trade_item_id") ? call.json().get("trade_item_id").getAsInt() : -1);
            if (!"active".equals(text(item, "status"))) throw new StubServer.ApiError(400, "商品已下架或售出");
            if (sellerId(item) == user.id) throw new StubServer.ApiError(400, "不能购买自己的商品");
            synchronized (CART) {
                int itemId = item.get("id").getAsInt();
                if (CART.values().stream().anyMatch(c -> c.get("user_id").getAsInt() == user.id
                        && c.get("trade_item_id").getAsInt() == itemId)) throw new StubServer.ApiError(409, "商品已在购物车中");
                JsonObject row = new JsonObject();
                row.addProperty("id", server.ids.incrementAndGet());
                row.addProperty("user_id", user.id);
                row.addProperty("trade_item_id", itemId);
                row.addProperty("created_at", User.now());
                CART.put(row.get("id").getAsInt(), row);
                JsonObject out = row.deepCopy();
                out.add("trade_item", item);
                return StubServer.Reply.ok("已加入购物车", out);
            }
        });
        server.route("DELETE", "/api/trade/cart/{id}", call -> {
            JsonObject row = CART.get(call.pathInt("id"));
            if (row == null || row.get("user_id").getAsInt() != call.user().id) throw new StubServer.ApiError(404, "购物车项不存在");
            CART.remove(call.pathInt("id"));
            return StubServer.Reply.ok("已移出购物车", row);
        });
        server.route("POST", "/api/trade/cart/checkout", call -> {
            User user = call.user();
            JsonObject body = call.json();
            boolean all = body.has("all") && body.get("all").getAsBoolean();
            List<Integer> ids = new ArrayList<>();
            if (body.get("cart_ids") instanceof JsonArray a) a.forEach(e -> ids.add(e.getAsInt()));
            List<JsonObject> rows = newestFirst(CART).stream().filter(c -> c.get("user_id").getAsInt() == user.id
                    && (all || ids.contains(c.get("id").getAsInt()))).toList();
            if (rows.isEmpty()) throw new StubServer.ApiError(400, "请选择要结算的商品");
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject c : rows) {
                JsonObject item = ITEMS.get(c.get("trade_item_id").getAsInt());
                if (item != null) total = total.add(new BigDecimal(text(item, "price")));
            }
            if (total.compareTo(money(call.str("expected_total"))) != 0) throw new StubServer.ApiError(409, "价格已变化，请刷新后重试");
            int done = 0;
            List<String> failed = new ArrayList<>();
            for (JsonObject c : rows) {
                JsonObject item = ITEMS.get(c.get("trade_item_id").getAsInt());
                try {
                    if (item == null) throw new StubServer.ApiError(404, "商品不存在");
                    buy(user, item, text(item, "price"), body);
                    CART.remove(c.get("id").getAsInt());
                    done++;
                } catch (StubServer.ApiError e) {
                    failed.add((item == null ? "#" + c.get("trade_item_id") : name(item)) + ": " + e.getMessage());
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("success_count", done);
            data.put("failed_count", failed.size());
            data.put("failed_items", failed);
            data.put("idempotent_replay", false);
            return StubServer.Reply.ok(failed.isEmpty() ? "下单成功" : "部分商品下单失败", data);
        });
        server.route("POST", "/api/trade/transactions", call -> {
            User user = call.user();
            JsonObject item = item(call.json().has("trade_item_id") ? call.json().get("trade_item_id").getAsInt() : -1);
            Orders.Order order = buy(user, item, call.str("expected_amount"), call.json());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", order.id);
            data.put("status", order.status());
            data.put("message", "订单已付款，等待卖家发货");
            return StubServer.Reply.ok("下单成功", data);
        });

        server.route("GET", "/api/trade/wallet", call -> {
            int me = call.user().id;
            List<Map<String, Object>> records = new ArrayList<>(RECORDS.getOrDefault(me, List.of()));
            Collections.reverse(records);
            Map<String, Object> data = StubServer.page(records, call);
            String balance = balance(me).setScale(2).toPlainString();
            data.put("records", data.remove("items"));
            data.put("balance", balance);
            data.put("reserved_balance", "0.00");
            data.put("available_balance", balance);
            return data;
        });
        server.route("POST", "/api/trade/wallet/withdraw", call -> {
            User user = call.user();
            BigDecimal amount = money(call.str("amount"));
            if (amount.signum() <= 0) throw new StubServer.ApiError(400, "提现金额必须大于0");
            if (call.str("name") == null || call.str("name").isBlank() || call.str("alipay_account") == null
                    || call.str("alipay_account").isBlank()) throw new StubServer.ApiError(400, "请填写真实姓名和支付宝账号");
            synchronized (BALANCES) {
                if (balance(user.id).compareTo(amount) < 0) throw new StubServer.ApiError(400, "提现金额不能超过可用余额");
                credit(user.id, amount.negate(), "withdraw", "提现至 " + call.str("alipay_account"));
            }
            return StubServer.Reply.ok("提现申请已提交", null);
        });
        server.route("POST", "/api/trade/wallet/invoice", call -> {
            User user = call.user();
            BigDecimal amount = money(call.str("amount"));
            if (amount.signum() <= 0) throw new StubServer.ApiError(400, "开票金额必须大于0");
            for (String key : List.of("company_name", "tax_id", "email")) {
                if (call.str(key) == null || call.str(key).isBlank()) throw new StubServer.ApiError(422, "请填写完整的开票信息");
            }
            if (call.json().get("transaction_ids") instanceof JsonArray ids) {
                for (JsonElement id : ids) {
                    Orders.Order order = Orders.find(id.getAsInt());
                    if (order == null || order.buyerId != user.id) throw new StubServer.ApiError(400, "订单不存在");
                }
            }
            INVOICES.computeIfAbsent(user.id, k -> new ArrayList<>()).add(call.json());
            return StubServer.Reply.ok("开票申请已提交", null);
        });

        server.route("GET", "/api/trade/wanted", call -> {
            String keyword = call.query("keyword");
            return StubServer.page(newestFirst(WANTED).stream().filter(w -> "active".equals(text(w, "status"))
                    && (keyword == null || (text(w, "title") + " " + text(w, "species_desc")).contains(keyword))).toList(), call);
        });
        server.route("GET", "/api/trade/wanted/{id}", call -> wanted(call.pathInt("id")));
        server.route("POST", "/api/trade/wanted", call -> {
            User user = call.user();
            String title = call.required("title", "请填写标题"), desc = call.required("species_desc", "请填写物种描述");
            JsonObject w = call.json().deepCopy();
            w.addProperty("id", server.ids.incrementAndGet());
            JsonObject buyer = new JsonObject();
            buyer.addProperty("id", user.id);
            buyer.addProperty("name", user.name);
            buyer.addProperty("contact", call.str("contact_phone"));
            w.add("buyer", buyer);
            w.addProperty("title", title);
            w.addProperty("species_desc", desc);
            if (!w.has("quantity")) w.addProperty("quantity", 1);
            w.addProperty("status", "active");
            w.addProperty("created_at", User.now());
            w.add("contacts", new JsonArray());
            WANTED.put(w.get("id").getAsInt(), w);
            return StubServer.Reply.ok("求购已发布", null);
        });
        server.route("DELETE", "/api/trade/wanted/{id}", call -> {
            JsonObject w = wanted(call.pathInt("id"));
            if (w.getAsJsonObject("buyer").get("id").getAsInt() != call.user().id) throw new StubServer.ApiError(403, "只能删除自己的求购");
            WANTED.remove(call.pathInt("id"));
            return StubServer.Reply.ok("求购已删除", null);
        });
        server.route("POST", "/api/trade/wanted/{id}/contact", call -> {
            User user = call.user();
            JsonObject w = wanted(call.pathInt("id"));
            if (w.getAsJsonObject("buyer").get("id").getAsInt() == user.id) throw new StubServer.ApiError(400, "不能联系自己的求购");
            if (!"active".equals(text(w, "status"))) throw new StubServer.ApiError(400, "求购已关闭");
            JsonObject contact = new JsonObject();
            contact.addProperty("user_id", user.id);
            contact.addProperty("name", call.str("name"));
            contact.addProperty("phone", call.required("phone", "请填写联系电话"));
            synchronized (w) {
                w.getAsJsonArray("contacts").add(contact);
            }
            return StubServer.Reply.ok("已提交联系方式", null);
        });
    }

    /**
     * One purchase: the item is on sale, not the buyer's own, priced as the buyer saw it and covered by
     * the wallet. The buyer is debited, one piece is taken (the item is sold at none) and the order made.
     */
    static Orders.Order buy(User buyer, JsonObject item, String expected, JsonObject receiver) {
        synchronized (ITEMS) {
            if (sellerId(item) == buyer.id) throw new StubServer.ApiError(400, "不能购买自己的商品");
            if (!"active".equals(text(item, "status")) || item.get("quantity").getAsInt() <= 0) throw new StubServer.ApiError(409, "商品已售出或下架");
            BigDecimal price = new BigDecimal(text(item, "price"));
            if (price.compareTo(money(expected)) != 0) throw new StubServer.ApiError(409, "价格已变化，请刷新后重试");
            if (balance(buyer.id).compareTo(price) < 0) throw new StubServer.ApiError(400, "余额不足");
            int left = item.get("quantity").getAsInt() - 1;
            item.addProperty("quantity", left);
            if (left == 0) item.addProperty("status", "sold");
            JsonObject fields = new JsonObject();
            for (String key : List.of("receiver_name", "receiver_phone", "receiver_province", "receiver_city", "receiver_district", "receiver_address")) {
                if (receiver.has(key)) fields.add(key, receiver.get(key));
            }
            Orders.Order order = Orders.create(buyer.id, sellerId(item), item.deepCopy(), price.toPlainString(), fields);
            credit(buyer.id, price.negate(), "purchase", "订单 #" + order.id);
            return order;
        }
    }

    /** Adds amount (negative to debit) to the user's wallet and records it; returns the new balance. */
    public static BigDecimal credit(int userId, BigDecimal amount, String type, String note) {
        synchronized (BALANCES) {
            BigDecimal now = balance(userId).add(amount);
            BALANCES.put(userId, now);
            Map<String, Object> record = new LinkedHashMap<>();
            List<Map<String, Object>> records = RECORDS.computeIfAbsent(userId, k -> new ArrayList<>());
            record.put("id", records.size() + 1);
            record.put("amount", amount.setScale(2).toPlainString());
            record.put("record_type", type);
            record.put("note", note);
            record.put("created_at", User.now());
            records.add(record);
            return now;
        }
    }

    public static BigDecimal balance(int userId) {
        return BALANCES.computeIfAbsent(userId, k -> new BigDecimal(System.getProperty("stub.walletStart", "0")));
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(400, "金额格式不正确");
        }
    }

    private static void fill(JsonObject item, Call call) {
        JsonObject body = call.json();
        BigDecimal price = money(call.str("price"));
        if (price.signum() <= 0) throw new StubServer.ApiError(400, "请输入有效的价格");
        int quantity = body.has("quantity") ? body.get("quantity").getAsInt() : 1;
        if (quantity <= 0) throw new StubServer.ApiError(400, "数量必须大于0");
        item.addProperty("price", price.setScale(2).toPlainString());
        item.addProperty("quantity", quantity);
        for (String key : List.of("product_type", "product_subtype", "province", "description")) {
            if (body.has(key)) item.add(key, body.get(key));
        }
    }

    /** Lists a specimen created with for_sale: its trade_* fields give the price, quantity and types. */
    static void listSpecimen(StubServer server, User user, JsonObject specimen, JsonObject body) {
        BigDecimal price = body.has("trade_price") && !body.get("trade_price").isJsonNull() ? money(body.get("trade_price").getAsString()) : BigDecimal.ZERO;
        if (price.signum() <= 0) throw new StubServer.ApiError(400, "请输入有效的价格");
        int quantity = body.has("trade_quantity") && !body.get("trade_quantity").isJsonNull() ? body.get("trade_quantity").getAsInt() : 1;
        if (quantity <= 0) throw new StubServer.ApiError(400, "数量必须大于0");
        JsonObject item = new JsonObject();
        item.addProperty("id", server.ids.incrementAndGet());
        item.add("specimen", tradeSpecimen(specimen));
        JsonObject seller = new JsonObject();
        seller.addProperty("id", user.id);
        seller.addProperty("name", user.name);
        item.add("seller", seller);
        item.addProperty("sale_method", "fixed");
        item.addProperty("status", "active");
        item.addProperty("created_at", User.now());
        item.addProperty("price", price.setScale(2).toPlainString());
        item.addProperty("quantity", quantity);
        for (String[] key : new String[][] {{"trade_product_type", "product_type"}, {"trade_product_subtype", "product_subtype"}, {"province", "province"}, {"trade_description", "description"}}) {
            if (body.has(key[0])) item.add(key[1], body.get(key[0]));
        }
        ITEMS.put(item.get("id").getAsInt(), item);
    }

    private static JsonObject tradeSpecimen(JsonObject specimen) {
        JsonObject out = new JsonObject();
        for (String key : List.of("id", "chinese_name", "latin_name", "family", "images", "collect_date", "collect_location", "habitat", "substrate")) {
            if (specimen.has(key)) out.add(key, specimen.get(key));
        }
        return out;
    }

    private static boolean matches(JsonObject item, String keyword) {
        JsonObject s = item.getAsJsonObject("specimen");
        return (text(s, "chinese_name") + " " + text(s, "latin_name") + " " + text(item, "description")).contains(keyword);
    }

    private static String name(JsonObject item) {
        String n = text(item.getAsJsonObject("specimen"), "chinese_name");
        return n.isEmpty() ? "#" + item.get("id").getAsInt() : n;
    }

    static JsonObject item(int id) {
        JsonObject item = ITEMS.get(id);
        if (item == null) throw new StubServer.ApiError(404, "商品不存在");
        return item;
    }

    private static JsonObject own(Call call) {
        JsonObject item = item(call.pathInt("id"));
        if (sellerId(item) != call.user().id) throw new StubServer.ApiError(403, "只能管理自己的商品");
        return item;
    }

    private static JsonObject wanted(int id) {
        JsonObject w = WANTED.get(id);
        if (w == null) throw new StubServer.ApiError(404, "求购不存在");
        return w;
    }

    static int sellerId(JsonObject item) {
        return item.getAsJsonObject("seller").get("id").getAsInt();
    }

    private static List<JsonObject> newestFirst(Map<Integer, JsonObject> map) {
        List<JsonObject> out = new ArrayList<>(map.values());
        out.sort(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed());
        return out;
    }
}
