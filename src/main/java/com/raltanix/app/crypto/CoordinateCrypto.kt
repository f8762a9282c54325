package com.raltanix.app.crypto

import com.raltanix.app.data.local.OfflineCoordinateException

/**
 * Reads a stored coordinate: "legacy:<number>" as written by the database migration, else
 * "enc:v1:<ciphertext>" through [decrypt]. A value that fails decryption or is not a finite
 * number throws [OfflineCoordinateException].
 */
fun decryptCoordinate(value: String, decrypt: (String) -> String): Double {
    val text = if (value.startsWith("legacy:")) {
        value.removePrefix("legacy:")
    } else {
        try {
            decrypt(value.removePrefix("enc:v1:"))
        } catch (e: Exception) {
            throw OfflineCoordinateException(e)
        }
    }
    return text.toDoubleOrNull()?.takeIf { it.isFinite() }
        ?: throw OfflineCoordinateException("Offline coordinate is not a finite number", null)
}
