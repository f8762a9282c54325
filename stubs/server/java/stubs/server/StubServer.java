// Stand-in for the app's backend server, which can't be had: a small in-memory HTTP server with the
// routes, {success, message, data} envelope, status codes and session tokens the app expects.
package stubs.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

public final class StubServer {
    /** The endpoint groups, one file each; a group is added with one line here. */
    static final List<Supplier<Endpoints>> GROUPS = List.of(
            AuthEndpoints::new,
            ProfileEndpoints::new,
            SpecimenEndpoints::new,
            FieldSurveyEndpoints::new,
            ReverseGeocodeEndpoints::new,
            ExportEndpoints::new,
            FungusEndpoints::new,
            TradeEndpoints::new,
            AnalysisEndpoints::new,
            ForumEndpoints::new,
            NotificationEndpoints::new,
            TeamEndpoints::new,
            OrderEndpoints::new,
            UpdateEndpoints::new);

    public interface Endpoints {
        void register(StubServer server);
    }

    public interface Handler {
        /** Returns the data of a success envelope, or a {@link Reply}; throws {@link ApiError} to fail. */
        Object handle(Call call) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, Reply> idempotent = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Object[]> files = new ConcurrentHashMap<>();
    private final AtomicLong sessionCounter = new AtomicLong();
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final AtomicInteger ids = new AtomicInteger();
    /** SMS codes issued by "phone|purpose": {code, expiresAt, sentAt}. No SMS leaves; tests read them here. */
    final Map<String, long[]> smsCodes = new ConcurrentHashMap<>();
    /** Lifetime of a session token; tests shorten it to see the refresh path. */
    public volatile long tokenTtlSeconds = 7200;

    private record Session(int userId, long expiresAt, boolean revoked) {}

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::dispatch);
        GROUPS.forEach(group -> group.get().register(this));
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    private static StubServer shared;

    /** One server per test run on a free port, with the app's base-URL setting pointed at it. */
    public static synchronized StubServer forTests() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("raltanix.api.baseUrl", shared.baseUrl());
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8080"));
        System.out.println("Stand-in server at " + start(port).baseUrl());
    }

    /** The last SMS code issued to this phone for this purpose, or null. */
    public String smsCode(String phone, String purpose) {
        long[] sent = smsCodes.get(phone + "|" + purpose);
        return sent == null ? null : String.valueOf(sent[0]);
    }

    public void route(String method, String pattern, Handler handler) {
        routes.add(new Object[] {method, pattern.split("/"), handler});
    }

    // ---- sessions: tokens "userId:counter:issuedAt:secret", as ApiErrors.parseSessionToken reads them

    public Map<String, Object> issueToken(User user) {
        long issuedAt = System.currentTimeMillis() / 1000;
        String token = user.id + ":" + sessionCounter.getAndIncrement() + ":" + issuedAt + ":" + randomHex(16);
        sessions.put(token, new Session(user.id, System.currentTimeMillis() + tokenTtlSeconds * 1000, false));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("token_type", "Bearer");
        data.put("expires_in", tokenTtlSeconds);
        data.put("user", user);
        return data;
    }

    /** The user of a live token; with {@code allowExpired} an expired (not revoked) one counts too. */
    User userOfToken(String token, boolean allowExpired) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.revoked || (!allowExpired && s.expiresAt < System.currentTimeMillis())) return null;
        return users.get(s.userId);
    }

    void revoke(String token) {
        sessions.computeIfPresent(token, (k, s) -> new Session(s.userId, s.expiresAt, true));
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** Keeps an uploaded file and returns the path it is served under. */
    public String saveFile(String folder, Call.Part part) {
        String name = part.filename() == null ? "" : part.filename();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String path = "/uploads/" + folder + "/" + randomHex(8) + ext;
        files.put(path, new Object[] {part.contentType(), part.bytes()});
        return path;
    }

    /** A field of {@code o} as text; "" when the object or the field is missing or null. */
    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** One CSV cell, quoted when it holds a quote, a comma or a line break. */
    static String csvCell(String v) {
        return v.chars().anyMatch(c -> c == '"' || c == ',' || c == '\r' || c == '\n') ? "\"" + v.replace("\"", "\"\"") + "\"" : v;
    }

    /** A page of {@code all} from the page and per_page (or page_size) query, in every shape the app reads. */
    public static Map<String, Object> page(List<?> all, Call call) {
        int page = Math.max(1, call.intQuery("page", 1));
        int per = Math.max(1, call.intQuery("per_page", call.intQuery("page_size", 20)));
        int pages = (all.size() + per - 1) / per;
        List<?> items = all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per));
        Map<String, Object> pagination = new LinkedHashMap<>(Map.of("page", page, "per_page", per,
                "total", all.size(), "pages", pages, "has_next", page < pages));
        Map<String, Object> data = new LinkedHashMap<>(Map.of("items", items, "total", all.size(), "page", page,
                "page_size", per, "per_page", per, "pages", pages));
        data.put("pagination", pagination);
        return data;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Call call = new Call(this, ex);
            reply = serveFile(call);
            if (reply == null) reply = route(call);
        } catch (ApiError e) {
            reply = Reply.fail(e.status, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(500, "服务器内部错误");
        }
        byte[] bytes = reply.raw != null ? reply.raw : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply serveFile(Call call) {
        Object[] file = call.method.equals("GET") ? files.get(call.path) : null;
        return file == null ? null : Reply.raw((String) file[0], (byte[]) file[1]);
    }

    private Reply route(Call call) throws Exception {
        String[] parts = call.path.split("/");
        boolean pathFound = false;
        for (Object[] r : routes) {
            String[] pattern = (String[]) r[1];
            if (!call.bind(pattern, parts)) continue;
            pathFound = true;
            if (!r[0].equals(call.method)) continue;
            String key = call.header("Idempotency-Key");
            if (key == null) return Reply.of(((Handler) r[2]).handle(call));
            // A repeated key of the same user, method and path gets the first answer again.
            String slot = call.user().id + " " + call.method + " " + call.path + " " + key;
            Reply first = idempotent.get(slot);
            if (first != null) return first;
            Reply reply = Reply.of(((Handler) r[2]).handle(call));
            if (reply.status < 500) idempotent.put(slot, reply);
            return reply;
        }
        throw new ApiError(pathFound ? 405 : 404, pathFound ? "不支持的请求方法" : "请求的资源不存在");
    }

    /** A failure answered as {success:false, code, message} with its HTTP status. */
    public static final class ApiError extends RuntimeException {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One answer: an envelope (extra top-level keys via {@link #with}) or raw bytes. */
    public static final class Reply {
        final int status;
        final Map<String, Object> body = new LinkedHashMap<>();
        String contentType = "application/json; charset=utf-8";
        byte[] raw;

        private Reply(int status) {
            this.status = status;
        }

        public static Reply ok(String message, Object data) {
            Reply r = new Reply(200).with("success", true).with("code", 0).with("message", message);
            return data == null ? r : r.with("data", data);
        }

        static Reply of(Object result) {
            return result instanceof Reply r ? r : ok("ok", result);
        }

        static Reply fail(int status, String message) {
            return new Reply(status).with("success", false).with("code", status).with("message", message);
        }

        static Reply raw(String contentType, byte[] bytes) {
            Reply r = new Reply(200);
            r.contentType = contentType == null ? "application/octet-stream" : contentType;
            r.raw = bytes;
            return r;
        }

        public Reply with(String key, Object value) {
            body.put(key, value);
            return this;
        }
    }
}
