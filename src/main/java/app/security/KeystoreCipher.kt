/*
 * Encrypts and decrypts strings with a single AES-256-GCM key held in the Android Keystore, which
 * is created on first use. The output is Base64 of the 12-byte nonce followed by the ciphertext
 * and tag, with no associated data and no version prefix, and decrypt splits that same layout.
 * Both directions wrap any failure in a RuntimeException.
 */
package app.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object KeystoreCipher {
    private const val KEY_ALIAS = "mushroom_app_encryption_key"
    private const val AES_MODE = "AES/GCM/NoPadding"
    private const val GCM_NONCE_BYTES = 12

    /**
     * Synchronized so that two first callers cannot both find the alias empty and each generate a
     * key.
     */
    fun getKey(): SecretKey = synchronized(this) {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        keyStore.getKey(KEY_ALIAS, null) as? SecretKey ?: createKey()
    }

    private fun createKey(): SecretKey {
        val keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore")
        val parameterSpec = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setRandomizedEncryptionRequired(true)
            .build()
        keyGen.init(parameterSpec)
        return keyGen.generateKey()
    }

    fun encrypt(plainText: String): String {
        try {
            val cipher = Cipher.getInstance(AES_MODE)
            cipher.init(Cipher.ENCRYPT_MODE, getKey())
            val iv = cipher.iv
            require(iv != null && iv.size == GCM_NONCE_BYTES) { "Unexpected GCM IV length" }
            val encryptedBytes = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
            // Layout example: a 5-byte plaintext gives 21 encrypted bytes (5 plus the 16-byte
            // tag), so combined is 33 bytes with the nonce first.
            val combined = ByteArray(iv.size + encryptedBytes.size)
            System.arraycopy(iv, 0, combined, 0, iv.size)
            System.arraycopy(encryptedBytes, 0, combined, iv.size, encryptedBytes.size)
            return Base64.encodeToString(combined, Base64.NO_WRAP)
        } catch (e: Exception) {
            throw RuntimeException("加密失败", e)
        }
    }

    fun encryptString(plainText: String): String = encrypt(plainText)

    fun decryptString(encryptedText: String): String = decrypt(encryptedText)

    fun decrypt(encryptedText: String): String {
        try {
            // DEFAULT decoding also accepts the NO_WRAP text that encrypt emits.
            val combined = Base64.decode(encryptedText, Base64.DEFAULT)
            // The payload needs more than 27 bytes, that is, at least the 12-byte nonce plus a
            // 16-byte tag.
            require(combined.size > GCM_NONCE_BYTES + 15) { "Malformed encrypted payload" }
            val iv = ByteArray(GCM_NONCE_BYTES)
            val ciphertext = ByteArray(combined.size - GCM_NONCE_BYTES)
            System.arraycopy(combined, 0, iv, 0, iv.size)
            System.arraycopy(combined, GCM_NONCE_BYTES, ciphertext, 0, ciphertext.size)

            val cipher = Cipher.getInstance(AES_MODE)
            val spec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.DECRYPT_MODE, getKey(), spec)
            return String(cipher.doFinal(ciphertext), Charsets.UTF_8)
        } catch (e: Exception) {
            throw RuntimeException("解密失败", e)
        }
    }
}
