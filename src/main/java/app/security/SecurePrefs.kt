/*
 * Keeps string values in a private SharedPreferences file, each encrypted through AadValueCipher
 * with its own storage key as associated data and a Keystore AES key under keyAlias. The key is
 * loaded or generated once and then cached. Every public method is synchronized on the instance,
 * and callers that read prefs directly lock the same instance.
 */
package app.security

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Small AES-GCM backed string store. Every value is bound to its storage key as AAD,
 * so copying an encrypted value to another key invalidates the authentication tag.
 */
internal class SecurePrefs(
    context: Context,
    prefsName: String,
    private val keyAlias: String
) {
    val prefs: SharedPreferences = context.applicationContext
        .getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Volatile so that getKey's unlocked fast path sees a key published by another thread.
     */
    @Volatile private var cachedKey: SecretKey? = null

    @Synchronized
    fun getString(key: String): String? = prefs.getString(key, null)?.let {
        AadValueCipher.decrypt(getKey(), key, it)
    }

    @Synchronized
    fun putString(key: String, value: String): Boolean =
        prefs.edit()
            .putString(key, AadValueCipher.encrypt(getKey(), key, value))
            .commit()

    @Synchronized
    fun remove(key: String): Boolean = prefs.edit().remove(key).commit()

    @Synchronized
    fun removeAll(keys: Iterable<String>): Boolean =
        prefs.edit().also { editor ->
            keys.forEach(editor::remove)
        }.commit()

    private fun getKey(): SecretKey {
        cachedKey?.let { return it }
        return synchronized(this) {
            // Rechecked under the lock so that concurrent first calls create at most one key.
            cachedKey ?: loadOrCreateKey().also { cachedKey = it }
        }
    }

    private fun loadOrCreateKey(): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        (keyStore.getKey(keyAlias, null) as? SecretKey)?.let { return it }

        val keyGen = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )
        keyGen.init(
            KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
        )
        return keyGen.generateKey()
    }
}
