// Stand-in for the app's backend server: register, SMS codes, login, refresh, logout, reset password.
// The SMS service is stood in for too: each code is printed on this server's console and kept in
// the server's state (StubServer.smsCode), where a test reads it.
package stubs.server;

import java.security.SecureRandom;
import java.util.Map;

final class AuthEndpoints implements StubServer.Endpoints {
    private static final long CODE_TTL_MS = 5 * 60_000, RESEND_MS = 60_000;
    private Map<String, long[]> codes;
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StubServer server) {
        codes = server.smsCodes;
        server.route("POST", "/api/auth/send-sms", call -> {
            String phone = call.required("phone", "请输入手机号");
            String purpose = call.str("purpose") == null ? "register" : call.str("purpose");
            if (!phone.matches("^1[3-9]\\d{9}$")) throw new StubServer.ApiError(400, "手机号格式不正确");
            boolean known = User.find(server.users, phone) != null;
            if (purpose.equals("register") && known) throw new StubServer.ApiError(409, "该手机号已存在");
            if (!purpose.equals("register") && !known) throw new StubServer.ApiError(404, "该手机号未注册");
            long[] last = codes.get(phone + "|" + purpose);
            long now = System.currentTimeMillis();
            if (last != null && now - last[2] < RESEND_MS) throw new StubServer.ApiError(400, "验证码发送太频繁，请稍后再试");
            long code = 100000 + random.nextInt(900000);
            codes.put(phone + "|" + purpose, new long[] {code, now + CODE_TTL_MS, now});
            System.out.println("[SMS] " + phone + " " + purpose + " code " + code);
            return StubServer.Reply.ok("验证码已发送", null);
        });
        server.route("POST", "/api/auth/register", call -> {
            String username = call.required("username", "请输入用户名");
            String password = call.required("password", "请输入密码");
            String phone = call.required("phone", "请输入手机号");
            if (password.length() < 6) throw new StubServer.ApiError(400, "密码至少 6 位");
            if (User.find(server.users, username) != null) throw new StubServer.ApiError(409, "用户名已存在");
            if (User.find(server.users, phone) != null) throw new StubServer.ApiError(409, "手机号已存在");
            if (call.str("sms_code") != null) useCode(phone, "register", call.str("sms_code"));
            User user = new User();
            user.id = server.ids.incrementAndGet();
            user.username = username;
            user.phone = phone;
            user.name = call.str("name") == null ? username : call.str("name");
            user.email = call.str("email");
            user.createdAt = user.updatedAt = User.now();
            user.setPassword(password);
            server.users.put(user.id, user);
            return StubServer.Reply.ok("注册成功", Map.of("user", user));
        });
        server.route("POST", "/api/auth/login", call -> {
            User user = User.find(server.users, call.required("username", "请输入用户名或手机号"));
            if (user == null || !user.checkPassword(call.required("password", "请输入密码"))) {
                throw new StubServer.ApiError(400, "用户名或密码错误");
            }
            return StubServer.Reply.ok("登录成功", server.issueToken(user));
        });
        server.route("GET", "/api/auth/me", Call::user);
        // Refresh takes the expired (but not revoked) token it carries; the old token stops working.
        server.route("POST", "/api/auth/refresh", call -> {
            User user = server.userOfToken(call.bearer(), true);
            if (user == null) throw new StubServer.ApiError(401, "登录已过期，请重新登录");
            call.checkOwner(user);
            server.revoke(call.bearer());
            return StubServer.Reply.ok("ok", server.issueToken(user));
        });
        server.route("POST", "/api/auth/logout", call -> {
            call.user();
            server.revoke(call.bearer());
            return StubServer.Reply.ok("已退出登录", null);
        });
        server.route("POST", "/api/auth/reset-password", call -> {
            String phone = call.required("phone", "请输入手机号");
            String password = call.required("new_password", "请输入新密码");
            useCode(phone, "reset_password", call.required("sms_code", "请输入验证码"));
            User user = User.find(server.users, phone);
            if (user == null) throw new StubServer.ApiError(404, "该手机号未注册");
            if (password.length() < 6) throw new StubServer.ApiError(400, "密码至少 6 位");
            user.setPassword(password);
            return StubServer.Reply.ok("密码已重置", null);
        });
    }

    /** Accepts a code once, while it is fresh. */
    private void useCode(String phone, String purpose, String code) {
        long[] sent = codes.get(phone + "|" + purpose);
        if (sent == null || sent[1] < System.currentTimeMillis() || !String.valueOf(sent[0]).equals(code)) {
            throw new StubServer.ApiError(400, "验证码错误或已过期");
        }
        codes.remove(phone + "|" + purpose);
    }
}
