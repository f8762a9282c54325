/*
 * Robolectric tests of the encrypted preference wrappers. SecurePrefs must store only ciphertext,
 * bound to the key it was written under. The legacy sender migration must copy only profile
 * entries into the new store and leave the old files empty.
 */
package app.security

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The plain Application class stands in for the app's own, so the app's startup code does not run
 * in these tests.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class SecurePrefsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun valueReadsBackOnlyUnderItsOwnKey() {
        val prefs = SecurePrefs(context, "secure_test_prefs", "secure_test_alias")
        assertTrue(prefs.putString("a", "secret value"))
        assertEquals("secret value", prefs.getString("a"))
        // Reads the underlying preferences directly: the stored value must not contain the
        // plaintext.
        assertFalse(prefs.prefs.getString("a", null)!!.contains("secret"))
        // The ciphertext copied under another key fails its tag check.
        prefs.prefs.edit().putString("b", prefs.prefs.getString("a", null)).commit()
        // getString must throw rather than return the plaintext, so runCatching records a failure.
        assertTrue(runCatching { prefs.getString("b") }.isFailure)
    }

    @Test
    fun legacySenderMigrationMovesProfilesAndPurgesOldFiles() {
        val legacy = EncryptedSharedPreferences.create(
            context, "shipping_sender_secure_prefs",
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
        // One entry under the sender-profile key for id 7 and one unrelated key. The filter must
        // let only the first through, as the assertions below check.
        legacy.edit().putString(ReceiverSentinel.keyFor(7), "{\"name\":\"Li\"}").putString("other", "x").commit()
        val global = context.getSharedPreferences(ReceiverSentinel.legacyPrefNames[0], Context.MODE_PRIVATE)
        global.edit().putString("name", "old").commit()
        val target = SecurePrefs(context, "shipping_sender_keystore_prefs_v1", "raltanix_shipping_sender_key_v1")
        val meta = context.getSharedPreferences("shipping_sender_meta_prefs", Context.MODE_PRIVATE)

        assertTrue(LegacyPrefsMigration.migrate(context, "shipping_sender_secure_prefs", target, SenderProfileKeyFilter))
        // The purge runs after the migration and records its completion flag in meta.
        ShippingSenderStore.purgeLegacySenders(context, meta)

        assertEquals("{\"name\":\"Li\"}", target.getString(ReceiverSentinel.keyFor(7)))
        assertNull(target.getString("other"))
        assertTrue(legacy.all.isEmpty())
        assertTrue(global.all.isEmpty())
        assertTrue(meta.getBoolean("legacy_global_sender_purged", false))
    }
}
