// Stand-in for the app's backend server: forum posts with images, likes, comments and purchase
// intents. A comment on someone's post and a purchase intent give its author a notification.
package stubs.server;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ForumEndpoints implements StubServer.Endpoints {
    private static final class Post {
        int id, userId;
        String title, content, createdAt;
        final List<Map<String, Object>> images = new ArrayList<>();
        final Set<Integer> likes = ConcurrentHashMap.newKeySet();
        final Set<Integer> buyers = ConcurrentHashMap.newKeySet();
    }

    private record Comment(int id, int postId, int userId, String content, String createdAt) {}

    private final Map<Integer, Post> posts = new ConcurrentHashMap<>();
    private final Map<Integer, Comment> comments = new ConcurrentHashMap<>();

    /** UTC, as the app's time labels read it. */
    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    @Override
    public void register(StubServer server) {
        server.route("GET", "/api/forum/posts", call -> list(server, call, null));
        server.route("GET", "/api/forum/users/{userId}/posts", call -> list(server, call, call.pathInt("userId")));
        server.route("POST", "/api/forum/posts", call -> {
            User user = call.user();
            String content = call.str("content");
            if (content == null || content.isEmpty()) throw new StubServer.ApiError(400, "内容不能为空");
            Post post = new Post();
            post.id = server.ids.incrementAndGet();
            post.userId = user.id;
            post.title = call.str("title");
            post.content = content;
            post.createdAt = now();
            posts.put(post.id, post);
            return StubServer.Reply.ok("发布成功", json(server, post, user.id));
        });
        server.route("GET", "/api/forum/posts/{id}", call -> json(server, post(call), call.user().id));
        server.route("DELETE", "/api/forum/posts/{id}", call -> {
            User user = call.user();
            Post post = post(call);
            boolean admin = user.role != null && user.role.canManageUsers;
            if (post.userId != user.id && !admin) throw new StubServer.ApiError(403, "只能删除自己的动态");
            posts.remove(post.id);
            comments.values().removeIf(c -> c.postId == post.id);
            return StubServer.Reply.ok("已删除", null);
        });
        server.route("POST", "/api/forum/posts/{id}/like", call -> {
            int userId = call.user().id;
            Post post = post(call);
            if (!post.likes.remove(userId)) post.likes.add(userId);
            return Map.of("is_liked", post.likes.contains(userId), "like_count", post.likes.size());
        });
        server.route("POST", "/api/forum/posts/{id}/images", call -> {
            User user = call.user();
            Post post = post(call);
            if (post.userId != user.id) throw new StubServer.ApiError(403, "只能为自己的动态上传图片");
            Call.Part part = call.part("file");
            if (part == null || part.bytes().length == 0) throw new StubServer.ApiError(400, "请选择图片");
            String url = server.saveFile("forum", part);
            synchronized (post.images) {
                post.images.add(Map.of("id", server.ids.incrementAndGet(), "url", url, "thumbnail", url));
            }
            return StubServer.Reply.ok("图片已上传", null).with("url", url);
        });
        server.route("GET", "/api/forum/posts/{id}/comments", call -> {
            int postId = post(call).id;
            List<Map<String, Object>> list = comments.values().stream().filter(c -> c.postId == postId)
                    .sorted((a, b) -> Integer.compare(a.id, b.id)).map(c -> comment(server, c)).toList();
            Map<String, Object> page = StubServer.page(list, call);
            return StubServer.Reply.ok("ok", page.get("items")).with("pagination", page.get("pagination"));
        });
        server.route("POST", "/api/forum/posts/{id}/comments", call -> {
            User user = call.user();
            Post post = post(call);
            Comment c = new Comment(server.ids.incrementAndGet(), post.id, user.id,
                    call.required("content", "评论内容不能为空"), now());
            comments.put(c.id, c);
            if (post.userId != user.id) {
                NotificationEndpoints.notify(post.userId, "forum_comment", "新评论",
                        user.name + "：" + c.content, post.id, "forum_post");
            }
            return StubServer.Reply.ok("评论成功", comment(server, c));
        });
        server.route("DELETE", "/api/forum/comments/{id}", call -> {
            User user = call.user();
            Comment c = comments.get(call.pathInt("id"));
            if (c == null) throw new StubServer.ApiError(404, "评论不存在");
            if (c.userId != user.id) throw new StubServer.ApiError(403, "只能删除自己的评论");
            comments.remove(c.id);
            return StubServer.Reply.ok("已删除", null);
        });
        server.route("POST", "/api/forum/posts/{id}/purchase", call -> {
            User user = call.user();
            Post post = post(call);
            if (post.userId == user.id) throw new StubServer.ApiError(400, "不能购买自己的动态");
            if (post.buyers.add(user.id)) {
                String offer = call.str("message");
                NotificationEndpoints.notify(post.userId, "purchase_intent", "购买意向",
                        offer == null ? "" : offer, post.id, "forum_post");
            }
            return StubServer.Reply.ok("已通知卖家", null);
        });
        server.route("GET", "/api/forum/posts/{id}/purchase", call -> {
            int userId = call.user().id;
            Post post = post(call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("has_intent", post.buyers.contains(userId));
            return data;
        });
    }

    private Post post(Call call) {
        Post post = posts.get(call.pathInt("id"));
        if (post == null) throw new StubServer.ApiError(404, "动态不存在");
        return post;
    }

    /** A page of posts, newest first; with {@code userId} only that user's. */
    private Map<String, Object> list(StubServer server, Call call, Integer userId) {
        int viewer = call.user().id;
        List<Post> all = new ArrayList<>(posts.values().stream()
                .filter(p -> userId == null || p.userId == userId).toList());
        all.sort((a, b) -> Integer.compare(b.id, a.id));
        return StubServer.page(all.stream().map(p -> json(server, p, viewer)).toList(), call);
    }

    private Map<String, Object> json(StubServer server, Post post, int viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", post.id);
        m.put("title", post.title);
        m.put("content", post.content);
        m.put("user", author(server, post.userId));
        synchronized (post.images) {
            m.put("images", new ArrayList<>(post.images));
        }
        m.put("like_count", post.likes.size());
        m.put("comment_count", comments.values().stream().filter(c -> c.postId == post.id).count());
        m.put("is_liked", post.likes.contains(viewer));
        m.put("created_at", post.createdAt);
        return m;
    }

    private Map<String, Object> comment(StubServer server, Comment c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("content", c.content);
        m.put("user", author(server, c.userId));
        m.put("post_id", c.postId);
        m.put("created_at", c.createdAt);
        return m;
    }

    /** A user as the app's PostAuthor reads it. */
    static Map<String, Object> author(StubServer server, int userId) {
        User u = server.users.get(userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", userId);
        m.put("nickname", u == null ? null : u.name);
        m.put("avatar", u == null ? null : u.avatar);
        m.put("username", u == null ? null : u.username);
        return m;
    }
}
