// Stand-in for the app's update server: the update check answers with the version that the setting
// stub.appVersion gives (by default the app's own, 1.8.7, so no update) and the package file that
// stub.apkFile names (empty when unset), which it serves with its SHA-256.
package stubs.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

final class UpdateEndpoints implements StubServer.Endpoints {
    static final String APK_PATH = "/downloads/raltanix_update.apk";

    @Override
    public void register(StubServer server) {
        StubServer.Handler check = call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("version", System.getProperty("stub.appVersion", "1.8.7"));
            data.put("apk_url", "http://" + call.header("Host") + APK_PATH);
            data.put("apk_hash", HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(apk())));
            return data;
        };
        server.route("GET", "/api/app/check-update", check);
        server.route("GET", "/api/check-update", check);
        server.route("GET", APK_PATH, call -> StubServer.Reply.raw("application/vnd.android.package-archive", apk()));
    }

    private static byte[] apk() throws IOException {
        String file = System.getProperty("stub.apkFile");
        return file == null ? new byte[0] : Files.readAllBytes(Path.of(file));
    }
}
