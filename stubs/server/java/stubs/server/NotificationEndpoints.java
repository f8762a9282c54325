// Stand-in for the app's backend server: each user's notifications, made by what other users do
// (a comment on their post, a purchase intent, a team invite), listed, marked read and deleted.
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NotificationEndpoints implements StubServer.Endpoints {
    /** Notifications, oldest first: the fields of the app's NotificationItem plus the owner's id. */
    static final List<Map<String, Object>> NOTIFICATIONS = new ArrayList<>();
    private static StubServer server;

    /** Gives {@code userId} a new unread notification about {@code relatedType} {@code relatedId}. */
    static void notify(int userId, String type, String title, String content, int relatedId, String relatedType) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", server.ids.incrementAndGet());
        n.put("user_id", userId);
        n.put("notification_type", type);
        n.put("title", title);
        n.put("content", content);
        n.put("is_read", false);
        n.put("created_at", ForumEndpoints.now());
        n.put("related_id", relatedId);
        n.put("related_type", relatedType);
        synchronized (NOTIFICATIONS) {
            NOTIFICATIONS.add(n);
        }
    }

    @Override
    public void register(StubServer s) {
        server = s;
        s.route("GET", "/api/notifications", call -> {
            List<Map<String, Object>> mine = of(call.user().id);
            List<Map<String, Object>> newestFirst = new ArrayList<>(mine);
            Collections.reverse(newestFirst);
            Map<String, Object> data = StubServer.page(newestFirst, call);
            data.put("unread_count", mine.stream().filter(n -> !(Boolean) n.get("is_read")).count());
            return data;
        });
        s.route("DELETE", "/api/notifications/clear-all", call -> {
            int userId = call.user().id;
            synchronized (NOTIFICATIONS) {
                NOTIFICATIONS.removeIf(n -> (int) n.get("user_id") == userId);
            }
            return StubServer.Reply.ok("已清空", null);
        });
        s.route("POST", "/api/notifications/read-all", call -> {
            of(call.user().id).forEach(n -> n.put("is_read", true));
            return StubServer.Reply.ok("已读", null);
        });
        s.route("POST", "/api/notifications/{id}/read", call -> {
            mine(call).put("is_read", true);
            return StubServer.Reply.ok("已读", null);
        });
        s.route("DELETE", "/api/notifications/{id}", call -> {
            Map<String, Object> n = mine(call);
            synchronized (NOTIFICATIONS) {
                NOTIFICATIONS.remove(n);
            }
            return StubServer.Reply.ok("已删除", null);
        });
    }

    static List<Map<String, Object>> of(int userId) {
        synchronized (NOTIFICATIONS) {
            return new ArrayList<>(NOTIFICATIONS.stream().filter(n -> (int) n.get("user_id") == userId).toList());
        }
    }

    /** The caller's notification named in the path: 404 when it is missing or someone else's. */
    private static Map<String, Object> mine(Call call) {
        int id = call.pathInt("id");
        return of(call.user().id).stream().filter(n -> (int) n.get("id") == id).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(404, "通知不存在"));
    }
}
