// Stand-in for the app's backend server: profile update and avatar upload of the signed-in user.
package stubs.server;

import com.google.gson.JsonObject;
import java.util.Map;

final class ProfileEndpoints implements StubServer.Endpoints {
    @Override
    public void register(StubServer server) {
        server.route("PUT", "/api/auth/me", call -> {
            User user = call.user();
            if (call.str("name") != null) user.name = call.str("name");
            if (call.str("code_prefix") != null) user.codePrefix = call.str("code_prefix");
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
