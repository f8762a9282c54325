// Stand-in for the app's backend server: the in-memory order (transaction) store.
//
// API (OrderEndpoints and the market's buy / checkout endpoints use it):
//   Orders.Order Orders.create(buyerId, sellerId, tradeItem, amount, receiver)
//       a new paid order in status "pending" (waiting for the seller to ship). tradeItem is the
//       item's JSON as the app reads it (its "id" becomes trade_item_id; may be null); amount is
//       the price as text ("12.50"); receiver holds receiver_* fields (may be null).
//   Orders.Order Orders.find(id)              the order, or null
//   List<Orders.Order> Orders.list(userId, side)
//       side "buy" (user is buyer), "sell" (user is seller) or anything else for both; newest
//       first; orders this user deleted are left out.
//   Orders.move(order, to, from...)           status change; 409 when the status is none of from
//   order.fields                              extra TransactionItem keys (sender_*, tracking_number, ...)
//   order.json(viewerId)                      the TransactionItem JSON, "type" buy/sell as the viewer sees it
// Statuses: pending -> shipped -> completed (buyer confirms); pending -> cancelled;
// refund_requested -> refund_approved -> refunded. Finished orders (FINISHED) may be deleted.
package stubs.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Orders {
    /** The statuses whose records a user may delete, as the order list offers it. */
    public static final Set<String> FINISHED = Set.of("completed", "cancelled", "refunded", "delivered");

    private static final Map<Integer, Order> ORDERS = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger();

    private Orders() {}

    public static final class Order {
        public final int id;
        public final int buyerId;
        public final int sellerId;
        public final JsonObject tradeItem;
        public final String amount;
        public final String createdAt = User.now();
        public final JsonObject fields = new JsonObject();
        volatile String status = "pending";
        final Set<Integer> deletedBy = ConcurrentHashMap.newKeySet();

        Order(int id, int buyerId, int sellerId, JsonObject tradeItem, String amount) {
            this.id = id;
            this.buyerId = buyerId;
            this.sellerId = sellerId;
            this.tradeItem = tradeItem;
            this.amount = amount;
        }

        public String status() {
            return status;
        }

        /** The TransactionItem JSON as the viewer sees it. */
        public JsonObject json(int viewerId) {
            JsonObject o = fields.deepCopy();
            o.addProperty("id", id);
            if (tradeItem != null && tradeItem.has("id")) o.add("trade_item_id", tradeItem.get("id"));
            o.addProperty("buyer_id", buyerId);
            o.addProperty("seller_id", sellerId);
            o.addProperty("type", viewerId == sellerId ? "sell" : "buy");
            o.addProperty("status", status);
            o.addProperty("amount", amount);
            o.addProperty("created_at", createdAt);
            if (tradeItem != null) o.add("trade_item", tradeItem);
            return o;
        }
    }

    public static Order create(int buyerId, int sellerId, JsonObject tradeItem, String amount, JsonObject receiver) {
        Order order = new Order(IDS.incrementAndGet(), buyerId, sellerId, tradeItem, amount);
        if (receiver != null) receiver.entrySet().forEach(e -> order.fields.add(e.getKey(), e.getValue()));
        ORDERS.put(order.id, order);
        return order;
    }

    public static Order find(int id) {
        return ORDERS.get(id);
    }

    public static List<Order> list(int userId, String side) {
        List<Order> out = new ArrayList<>();
        for (Order o : ORDERS.values()) {
            boolean mine = "buy".equals(side) ? o.buyerId == userId
                    : "sell".equals(side) ? o.sellerId == userId
                    : o.buyerId == userId || o.sellerId == userId;
            if (mine && !o.deletedBy.contains(userId)) out.add(o);
        }
        out.sort(Comparator.comparingInt((Order o) -> o.id).reversed());
        return out;
    }

    public static void move(Order order, String to, String... from) {
        synchronized (order) {
            if (!Arrays.asList(from).contains(order.status)) {
                throw new StubServer.ApiError(409, "订单状态已变化，无法执行该操作");
            }
            order.status = to;
        }
    }

    /** Removes the record from this user's lists (the other side keeps it); finished orders only. */
    static void delete(Order order, int userId) {
        synchronized (order) {
            if (!FINISHED.contains(order.status)) throw new StubServer.ApiError(409, "只能删除已结束的订单");
            order.deletedBy.add(userId);
        }
    }
}
