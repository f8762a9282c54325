// Stand-in for the app's backend server: profile update and avatar upload of the signed-in user.
package stubs.server;

import com.google.gson.JsonObject;
import java.util.Map;

final class ProfileEndpoints implements StubServer.Endpoints {
    @Override
    public void register(StubServer server) {
        server.route("PUT", "/api/auth/me", call -> {
            User user = call.user();
            String prefix = call.str("code_prefix");
            // A code is the prefix and then its number, so a prefix may not end in a digit.
            if (prefix != null && !prefix.matches("[A-Za-z0-9-]{0,9}[A-Za-z-]")) {
                throw new StubServer.ApiError(422, "编号前缀须为1-10位字母、数字或连字符，且不以数字结尾");
            }
            if (call.str("name") != null) user.name = call.str("name");
            if (prefix != null) user.codePrefix = prefix;
            if (call.str("collector") != null) user.collector = call.str("collector");
            if (call.json().get("address") instanceof JsonObject a) user.address = StubServer.GSON.fromJson(a, User.Address.class);
            user.updatedAt = User.now();
            return StubServer.Reply.ok("资料已更新", user);
        });
        server.route("POST", "/api/auth/me/avatar", call -> {
            User user = call.user();
            Call.Part part = call.part("avatar");
            if (part == null || part.bytes().length == 0) throw new StubServer.ApiError(400, "请选择头像图片");
            user.avatar = server.saveFile("avatars", part);
            user.updatedAt = User.now();
            return StubServer.Reply.ok("头像已更新", Map.of("avatar", user.avatar));
        });
    }
}
