package app.security

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Moves string values whose keys pass [keyFilter] from an old EncryptedSharedPreferences
 * file into a SecurePrefs-managed store. Values already present in the destination are
 * considered authoritative. Returns true only when every value was stored and the legacy
 * file was cleared.
 */
internal fun migrateLegacyEncryptedPrefs(
    context: Context,
    legacyPrefsName: String,
    target: SecurePrefs,
    keyFilter: (String) -> Boolean
): Boolean {
    return try {
        val appContext = context.applicationContext
        val masterKey = MasterKey.Builder(appContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        val legacy = EncryptedSharedPreferences.create(
            appContext,
            legacyPrefsName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // Non-string values are dropped and never migrated.
        val legacyEntries = legacy.all
            .filterKeys(keyFilter)
            .mapNotNull { (key, value) ->
                (value as? String)?.let { key to it }
            }

        for ((key, value) in legacyEntries) {
            val alreadyMigrated = synchronized(target) { key in target.prefs }
            // Keys already in the destination keep their value. On the first failed write the
            // legacy file is left untouched, so a rerun retries and skips keys already copied.
            if (!alreadyMigrated && !target.putString(key, value)) return false
        }

        // The legacy file is cleared only after every entry is stored, and the result is this
        // commit's outcome.
        legacy.edit().clear().commit()
    } catch (exception: Exception) {
        LogRedactor.logError(exception, "Legacy encrypted preferences migration failed")
        false
    }
}

internal object LegacyPrefsMigration {
    fun migrate(context: Context, legacyPrefsName: String, target: SecurePrefs, keyFilter: (String) -> Boolean): Boolean =
        migrateLegacyEncryptedPrefs(context, legacyPrefsName, target, keyFilter)
}
