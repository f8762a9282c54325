package com.raltanix.app.data.local

import android.content.Context
import android.util.Base64
import app.security.KeystoreCipher
import java.security.SecureRandom

/**
 * The SQLCipher passphrase of the offline database: 32 random bytes, stored wrapped by the
 * Android KeyStore key of [KeystoreCipher], so it never sits in plain text on the device.
 */
object OfflineKeyManager {
    fun getOrCreateMasterKey(context: Context): ByteArray = synchronized(this) {
        val prefs = context.applicationContext.getSharedPreferences("offline_db_key", Context.MODE_PRIVATE)
        val wrapped = prefs.getString("master_key", null)
        if (wrapped != null) {
            // The stored passphrase cannot be unwrapped once its KeyStore entry is gone.
            return try {
                Base64.decode(KeystoreCipher.decrypt(wrapped), Base64.NO_WRAP)
            } catch (e: RuntimeException) {
                throw OfflineKeyMissingException(e)
            }
        }
        val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
        prefs.edit().putString("master_key", KeystoreCipher.encrypt(Base64.encodeToString(key, Base64.NO_WRAP))).commit()
        key
    }
}
