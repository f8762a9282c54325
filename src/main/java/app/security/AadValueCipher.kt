/*
 * Encrypts strings with AES-GCM bound to a storage key as associated data, producing
 * "v1:<nonce>:<ciphertext>" in Base64; decrypt parses that form and fails if the key, storage key
 * or bytes differ.
 */
package app.security

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
internal object AadValueCipher {
    private const val ALGORITHM = "AES/GCM/NoPadding"
    private const val GCM_NONCE_BYTES = 12
    private const val GCM_TAG_BYTES = 16
    private const val VERSION = "v1"

    fun encrypt(key: SecretKey, storageKey: String, plaintext: String): String {
        require(storageKey.isNotBlank()) { "storageKey must not be blank" }
        val cipher = Cipher.getInstance(ALGORITHM)
        // No IV is passed, so the provider picks a fresh nonce, which is read back and stored with
        // the output.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val iv = cipher.iv
        require(iv.size == GCM_NONCE_BYTES) { "Unexpected encrypted value IV" }
        cipher.updateAAD(storageKey.toByteArray(Charsets.UTF_8))
        val ciphertext = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))
        return "$VERSION:${Base64.encode(iv)}:${Base64.encode(ciphertext)}"
    }

    fun decrypt(key: SecretKey, storageKey: String, encrypted: String): String {
        require(storageKey.isNotBlank()) { "storageKey must not be blank" }
        val parts = encrypted.split(':', limit = 3)
        require(parts.size == 3 && parts[0] == VERSION) { "Unsupported encrypted value" }
        val iv = Base64.decode(parts[1])
        val ciphertext = Base64.decode(parts[2])
        // A 16-byte tag is the minimum ciphertext length, because an empty plaintext encrypts to
        // exactly 16 bytes.
        require(iv.size == GCM_NONCE_BYTES && ciphertext.size >= GCM_TAG_BYTES) {
            "Malformed encrypted value"
        }

        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
        // This must match the storage key used in encrypt, or doFinal throws on the tag check.
        cipher.updateAAD(storageKey.toByteArray(Charsets.UTF_8))
        return cipher.doFinal(ciphertext).toString(Charsets.UTF_8)
    }
}
