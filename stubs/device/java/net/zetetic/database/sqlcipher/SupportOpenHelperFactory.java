/*
 * Stand-in for SQLCipher's open-helper factory. The real one drives SQLCipher's native library,
 * which exists only as Android (bionic) builds and cannot load on this machine; this one hands the
 * database on to the framework SQLite that Robolectric has. The passphrase is kept but not
 * applied: the file on this host is not encrypted.
 */
package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] password;

    public SupportOpenHelperFactory(byte[] password) {
        this.password = password;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
