// Stand-in for the app's backend server: an account as the app's User JSON reads it.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;
import java.util.Map;

public final class User {
    public static final class Address {
        public String province, city, district, detail, receiverName, receiverPhone;
    }

    public static final class Role {
        public int id;
        public String name;
        public boolean canManageUsers;
    }

    public int id;
    public String username, name, phone, email, avatar, codePrefix, collector, createdAt, updatedAt;
    public Address address;
    public Role role;
    public Integer roleId;
    private transient String salt, passwordHash;

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    void setPassword(String password) {
        salt = StubServer.randomHex(8);
        passwordHash = hash(password);
    }

    boolean checkPassword(String password) {
        return passwordHash != null && passwordHash.equals(hash(password));
    }

    private String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account with this username or phone, or null. */
    public static User find(Map<Integer, User> users, String login) {
        return users.values().stream()
                .filter(u -> login.equals(u.username) || login.equals(u.phone)).findFirst().orElse(null);
    }
}
