// Stand-in for the app's backend server: one request as the handlers see it (query, path values,
// JSON or multipart body, and the signed-in user with the X-Session-Owner check).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class Call {
    public record Part(String filename, String contentType, byte[] bytes) {}

    public final String method;
    public final String path;
    private final StubServer server;
    private final HttpExchange exchange;
    private final byte[] body;
    private final Map<String, String> query = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();
    private JsonObject json;

    Call(StubServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getRawPath();
        this.body = exchange.getRequestBody().readAllBytes();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Matches the path against a route pattern, keeping its {name} values. */
    boolean bind(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) return false;
        values.clear();
        for (int i = 0; i < parts.length; i++) {
            if (pattern[i].startsWith("{")) values.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
            else if (!pattern[i].equals(parts[i])) return false;
        }
        return true;
    }

    /** The first value of a header (the app may send two Authorization headers; the first counts). */
    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String pathValue(String name) {
        return values.get(name);
    }

    public int pathInt(String name) {
        try {
            return Integer.parseInt(values.get(name));
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(404, "请求的资源不存在");
        }
    }

    public String query(String name) {
        return query.get(name);
    }

    public int intQuery(String name, int fallback) {
        try {
            return query.containsKey(name) ? Integer.parseInt(query.get(name)) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public JsonObject json() {
        if (json == null) {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new StubServer.ApiError(400, "请求参数有误");
            }
        }
        return json;
    }

    /** A string field of the JSON body, trimmed; null when absent. */
    public String str(String name) {
        JsonElement e = json().get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString().trim();
    }

    /** A required string field: 400 with {@code message} when absent or blank. */
    public String required(String name, String message) {
        String v = str(name);
        if (v == null || v.isEmpty()) throw new StubServer.ApiError(400, message);
        return v;
    }

    public String bearer() {
        String auth = header("Authorization");
        return auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
    }

    /** The signed-in user: 401 without a live token, 403 when X-Session-Owner names someone else. */
    public User user() {
        User user = server.userOfToken(bearer(), false);
        if (user == null) throw new StubServer.ApiError(401, "登录已过期，请重新登录");
        checkOwner(user);
        return user;
    }

    void checkOwner(User user) {
        String owner = header("X-Session-Owner");
        if (owner != null && !owner.equals(String.valueOf(user.id))) throw new StubServer.ApiError(403, "账号已切换，请重新登录");
    }

    /** A part of a multipart/form-data body, or null. */
    public Part part(String name) {
        String type = header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return null;
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headStart = start + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, boundary, headStart);
            if (headEnd < 0 || next < 0) return null;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.contains("name=\"" + name + "\"")) {
                return new Part(headerValue(head, "filename=\""), headerLine(head, "content-type:"),
                        Arrays.copyOfRange(body, headEnd + 4, next - 2));
            }
            start = next;
        }
        return null;
    }

    private static String headerValue(String head, String key) {
        int at = head.indexOf(key);
        return at < 0 ? null : head.substring(at + key.length(), head.indexOf('"', at + key.length()));
    }

    private static String headerLine(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith(key)) return line.substring(key.length()).trim();
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
