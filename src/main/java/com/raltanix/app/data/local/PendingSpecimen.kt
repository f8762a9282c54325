package com.raltanix.app.data.local

import legacy.decodeLegacyDouble
import legacy.decodeLegacyString
import app.security.KeystoreCipher

data class PendingSpecimen(
    val id: Long,
    val localId: String,
    val ownerUserId: Int?,
    val fieldSurveyClientUuid: String?,
    val specimenCode: String,
    var collectorNameEncrypted: String?,
    val collectDate: String,
    val chineseName: String?,
    val latinName: String?,
    val familyChinese: String?,
    val familyLatin: String?,
    val orderChinese: String?,
    val orderLatin: String?,
    val habitat: String?,
    val substrate: String?,
    val habit: String?,
    val value: String?,
    var longitudeEncrypted: String?,
    var latitudeEncrypted: String?,
    val coordinateReference: String?,
    val horizontalAccuracyMeters: Float?,
    val observedAtEpochMillis: Long?,
    val receivedAtEpochMillis: Long?,
    val observedElapsedRealtimeNanos: Long?,
    val receivedElapsedRealtimeNanos: Long?,
    val altitudeMeters: Double?,
    val verticalAccuracyMeters: Float?,
    val locationProvider: String?,
    val locationSource: String?,
    val locationIsMock: Boolean?,
    val locationPermissionGranularity: String?,
    val addressProvider: String?,
    val addressProviderVersion: String?,
    val addressResolvedAtEpochMillis: Long?,
    val addressInputCoordinateReference: String?,
    val addressProviderCoordinateReference: String?,
    val altitude: String?,
    val locationName: String?,
    val description: String?,
    val notes: String?,
    val isIdentified: Boolean,
    val isPublic: Boolean,
    val forSale: Boolean,
    val tradeProductType: String?,
    val tradeSubType: String?,
    val tradePrice: Double?,
    val tradeQuantity: Int?,
    val tradeDescription: String?,
    val province: String?,
    val status: String,
    var serverId: Int?,
    val createdAt: Long,
    val lastUploadAttempt: Long?,
    val errorMessage: String?
) {
    // Values with no stored name read as "". A value failing authenticated decryption throws
    // OfflineCoordinateException instead of falling back to "", so tampered or undecryptable data
    // is never shown as a blank name.
    val collectorName: String
        get() = collectorNameEncrypted?.let {
            // A legacy-prefixed value is returned with only the prefix removed and no decryption.
            if (it.startsWith("legacy:")) {
                it.removePrefix("legacy:")
            } else {
                try {
                    KeystoreCipher.decryptString(it.removePrefix("enc:v1:"))
                } catch (error: Exception) {
                    throw OfflineCoordinateException(
                        "Sensitive offline field failed authenticated decryption",
                        error
                    )
                }
            }
        } ?: ""

    fun setLatitude(latitude: Double?) {
        // A null clears the field. Otherwise the Double's toString() text is encrypted and stored
        // behind "enc:v1:", e.g. 31.5 is stored as "enc:v1:" plus the ciphertext of "31.5".
        latitudeEncrypted = latitude?.let { "enc:v1:${KeystoreCipher.encryptString(it.toString())}" }
    }

    fun setLongitude(longitude: Double?) {
        longitudeEncrypted = longitude?.let { "enc:v1:${KeystoreCipher.encryptString(it.toString())}" }
    }

    /** Re-encrypts fields still stored with the legacy prefix; returns true if any field changed. */
    fun migrateLegacyEncryption(): Boolean {
        // Only legacy-prefixed fields are rewritten, so a second call finds nothing and returns
        // false. Changes are made on this instance only.
        var migrated = false
        collectorNameEncrypted?.takeIf { it.startsWith("legacy:") }?.let {
            val decrypted = decodeLegacyString(it, KeystoreCipher::decryptString)
            collectorNameEncrypted = "enc:v1:${KeystoreCipher.encryptString(decrypted)}"
            migrated = true
        }
        longitudeEncrypted?.takeIf { it.startsWith("legacy:") }?.let {
            setLongitude(
                decodeLegacyDouble(it, KeystoreCipher::decryptString)
            )
            migrated = true
        }
        latitudeEncrypted?.takeIf { it.startsWith("legacy:") }?.let {
            setLatitude(decodeLegacyDouble(it, KeystoreCipher::decryptString))
            migrated = true
        }
        return migrated
    }
}
