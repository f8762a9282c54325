/*
 * Holds one locally stored specimen record waiting for upload, with the collector name and
 * coordinates kept as prefixed strings instead of plain values. Callers read the name through
 * collectorName, and write coordinates through setLatitude and setLongitude, which encrypt with
 * KeystoreCipher. migrateLegacyEncryption changes "legacy:" values in place to the "enc:v1:" form,
 * so any later read of the changed fields sees the new format.
 */
package com.raltanix.app.data.local

import legacy.decodeLegacyDouble
import legacy.decodeLegacyString
import app.security.KeystoreCipher

data class PendingSpecimen(
    @JvmField val id: Long,
    @JvmField val localId: String,
    @JvmField val ownerUserId: Int?,
    @JvmField val fieldSurveyClientUuid: String?,
    @JvmField val specimenCode: String,
    @JvmField var collectorNameEncrypted: String?,
    @JvmField val collectDate: String,
    @JvmField val chineseName: String?,
    @JvmField val latinName: String?,
    @JvmField val familyChinese: String?,
    @JvmField val familyLatin: String?,
    @JvmField val orderChinese: String?,
    @JvmField val orderLatin: String?,
    @JvmField val habitat: String?,
    @JvmField val substrate: String?,
    @JvmField val habit: String?,
    @JvmField val value: String?,
    @JvmField var longitudeEncrypted: String?,
    @JvmField var latitudeEncrypted: String?,
    @JvmField val coordinateReference: String?,
    @JvmField val horizontalAccuracyMeters: Float?,
    @JvmField val observedAtEpochMillis: Long?,
    @JvmField val receivedAtEpochMillis: Long?,
    @JvmField val observedElapsedRealtimeNanos: Long?,
    @JvmField val receivedElapsedRealtimeNanos: Long?,
    @JvmField val altitudeMeters: Double?,
    @JvmField val verticalAccuracyMeters: Float?,
    @JvmField val locationProvider: String?,
    @JvmField val locationSource: String?,
    @JvmField val locationIsMock: Boolean?,
    @JvmField val locationPermissionGranularity: String?,
    @JvmField val addressProvider: String?,
    @JvmField val addressProviderVersion: String?,
    @JvmField val addressResolvedAtEpochMillis: Long?,
    @JvmField val addressInputCoordinateReference: String?,
    @JvmField val addressProviderCoordinateReference: String?,
    @JvmField val altitude: String?,
    @JvmField val locationName: String?,
    @JvmField val description: String?,
    @JvmField val notes: String?,
    @JvmField val isIdentified: Boolean,
    @JvmField val isPublic: Boolean,
    @JvmField val forSale: Boolean,
    @JvmField val tradeProductType: String?,
    @JvmField val tradeSubType: String?,
    @JvmField val tradePrice: Double?,
    @JvmField val tradeQuantity: Int?,
    @JvmField val tradeDescription: String?,
    @JvmField val province: String?,
    @JvmField val status: String,
    @JvmField var serverId: Int?,
    @JvmField val createdAt: Long,
    @JvmField val lastUploadAttempt: Long?,
    @JvmField val errorMessage: String?
) {
    // A null stored value reads as an empty string rather than null, so callers cannot tell a
    // missing name from an empty one.
    val collectorName: String
        get() = collectorNameEncrypted?.let {
            // Values still carrying the "legacy:" prefix are returned with only the prefix
            // removed, without calling KeystoreCipher.
            if (it.startsWith("legacy:")) {
                it.removePrefix("legacy:")
            } else {
                try {
                    // removePrefix leaves the string unchanged when "enc:v1:" is absent, so an
                    // unprefixed value is still passed to decryptString.
                    KeystoreCipher.decryptString(it.removePrefix("enc:v1:"))
                } catch (error: Exception) {
                    // Any decryption failure is rethrown as OfflineCoordinateException, with the
                    // original error kept as its cause.
                    throw OfflineCoordinateException(
                        "Sensitive offline field failed authenticated decryption",
                        error
                    )
                }
            }
        } ?: ""

    fun setLatitude(latitude: Double?) {
        // A null latitude clears the field; otherwise the Double's text form (for example 31.5
        // becomes "31.5") is encrypted and given the "enc:v1:" prefix.
        latitudeEncrypted = latitude?.let { "enc:v1:${KeystoreCipher.encryptString(it.toString())}" }
    }

    fun setLongitude(longitude: Double?) {
        longitudeEncrypted = longitude?.let { "enc:v1:${KeystoreCipher.encryptString(it.toString())}" }
    }

    /** Re-encrypts fields still stored with the legacy prefix; returns true if any field changed. */
    fun migrateLegacyEncryption(): Boolean {
        // Each of the three fields is checked on its own, so one legacy field is enough to return
        // true.
        var migrated = false
        // Fields are changed as they are handled, so if a later decode throws, the fields already
        // migrated keep their new values.
        collectorNameEncrypted?.takeIf { it.startsWith("legacy:") }?.let {
            val decrypted = decodeLegacyString(it, KeystoreCipher::decryptString)
            collectorNameEncrypted = "enc:v1:${KeystoreCipher.encryptString(decrypted)}"
            migrated = true
        }
        longitudeEncrypted?.takeIf { it.startsWith("legacy:") }?.let {
            // The decoded number goes back through setLongitude, so it is stored in the same
            // "enc:v1:" form as a freshly set coordinate.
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
