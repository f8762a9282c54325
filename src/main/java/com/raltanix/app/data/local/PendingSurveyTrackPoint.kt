/*
 * Holds one location sample of a survey track as a queued local record, keeping latitude and
 * longitude only in encrypted text form. Factory.create builds a new record from plain coordinates
 * and fixed defaults, and decryptLatitude and decryptLongitude turn the stored text back into
 * numbers.
 */
package com.raltanix.app.data.local

import coordinate.decryptSafe
import app.security.KeystoreCipher

data class PendingSurveyTrackPoint(
    val id: Long = 0,
    val surveyClientUuid: String,
    val clientPointId: String,
    val sequenceNo: Int,
    val latitudeEncrypted: String,
    val longitudeEncrypted: String,
    val coordinateReference: String,
    val horizontalAccuracyMeters: Float?,
    val altitudeMeters: Double?,
    val verticalAccuracyMeters: Float?,
    val observedAtEpochMillis: Long,
    val receivedAtEpochMillis: Long?,
    val provider: String?,
    val source: String?,
    val isMock: Boolean,
    val permissionGranularity: String?,
    val syncStatus: String,
    val errorMessage: String?
) {
    /**
     * Passes the whole stored text, enc:v1: prefix included, to decryptSafe together with
     * KeystoreCipher::decryptString; both getters work the same way.
     */
    fun decryptLatitude(): Double = latitudeEncrypted.decryptSafe(KeystoreCipher::decryptString)
    fun decryptLongitude(): Double = longitudeEncrypted.decryptSafe(KeystoreCipher::decryptString)

    companion object Factory {
        // Each coordinate is written as its toString text, e.g. 31.25 becomes "31.25", encrypted
        // and prefixed with enc:v1:; coordinateReference is always WGS84, source DEVICE_FUSED,
        // syncStatus pending, errorMessage null, and id keeps its default of 0.
        fun create(
            surveyClientUuid: String,
            sequenceNo: Int,
            latitude: Double,
            longitude: Double,
            clientPointId: String,
            horizontalAccuracyMeters: Float?,
            altitudeMeters: Double?,
            verticalAccuracyMeters: Float?,
            observedAtEpochMillis: Long,
            receivedAtEpochMillis: Long?,
            provider: String?,
            isMock: Boolean,
            permissionGranularity: String?
        ) = PendingSurveyTrackPoint(
            surveyClientUuid = surveyClientUuid,
            clientPointId = clientPointId,
            sequenceNo = sequenceNo,
            latitudeEncrypted = "enc:v1:${KeystoreCipher.encryptString(latitude.toString())}",
            longitudeEncrypted = "enc:v1:${KeystoreCipher.encryptString(longitude.toString())}",
            coordinateReference = "WGS84",
            horizontalAccuracyMeters = horizontalAccuracyMeters,
            altitudeMeters = altitudeMeters,
            verticalAccuracyMeters = verticalAccuracyMeters,
            observedAtEpochMillis = observedAtEpochMillis,
            receivedAtEpochMillis = receivedAtEpochMillis,
            provider = provider,
            source = "DEVICE_FUSED",
            isMock = isMock,
            permissionGranularity = permissionGranularity,
            syncStatus = "pending",
            errorMessage = null
        )
    }
}
