/*
 * Keeps one sender profile per user id as Gson JSON in the SecurePrefs held in store, under the
 * key from ReceiverSentinel.keyFor. store must be set before use. When it is null, save logs and
 * returns, clear logs and returns false, and load returns null. purgeLegacySenders separately
 * wipes older SharedPreferences files, once.
 */
package app.security

import android.content.Context
import android.content.SharedPreferences

object ShippingSenderStore {
    @Volatile
    internal var store: SecurePrefs? = null
    private val gson = com.google.gson.Gson()

    fun save(userId: Int, profile: ShippingSenderProfile) {
        try {
            val secure = store ?: error("ShippingSenderStore.init must be called first")
            secure.putString(ReceiverSentinel.keyFor(userId), gson.toJson(profile))
        } catch (error: Exception) {
            LogRedactor.logError(error, "Failed to encrypt shipping sender profile")
        }
    }

    /** The sender last saved for this user, or null when none is saved or it can't be read. */
    fun load(userId: Int): ShippingSenderProfile? = try {
        // A missing entry and a parse failure both yield null, and only the failure is logged.
        store?.getString(ReceiverSentinel.keyFor(userId))?.let { gson.fromJson(it, ShippingSenderProfile::class.java) }
    } catch (error: Exception) {
        LogRedactor.logError(error, "Failed to read shipping sender profile")
        null
    }

    fun clear(userId: Int): Boolean {
        return try {
            val secure = store ?: error("ShippingSenderStore.init must be called first")
            secure.remove(ReceiverSentinel.keyFor(userId))
        } catch (error: Exception) {
            LogRedactor.logError(error, "Failed to clear shipping sender profile")
            false
        }
    }

    fun purgeLegacySenders(context: Context, marker: SharedPreferences) {
        // The marker is written only after every legacy file has cleared with a successful commit.
        // If any commit fails, the method returns early, so the purge runs again on the next call.
        if (marker.getBoolean("legacy_global_sender_purged", false)) return
        ReceiverSentinel.legacyPrefNames.forEach { name ->
            val committed = context.getSharedPreferences(name, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit()
            if (!committed) return
        }
        if (!marker.edit().putBoolean("legacy_global_sender_purged", true).commit()) {
            LogRedactor.logWarning("Legacy shipping sender purge marker was not persisted")
        }
    }
}
