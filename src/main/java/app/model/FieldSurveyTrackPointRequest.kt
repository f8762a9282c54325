/*
 * Holds one located track point as a request body, with snake_case JSON keys set by
 * @SerializedName; clientPointId, sequenceNo, both coordinates and observedAtEpochMillis must be
 * given, and the optional readings default to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * latitude, longitude, provider and source have no annotation, so Gson uses their Kotlin names as
 * keys; coordinateReference defaults to WGS84 and isMock to false, so both always carry a value.
 */
data class FieldSurveyTrackPointRequest(
    @SerializedName("client_point_id")
    val clientPointId: String,
    @SerializedName("sequence_no")
    val sequenceNo: Int,
    val latitude: Double,
    val longitude: Double,
    @SerializedName("coordinate_reference")
    val coordinateReference: String = "WGS84",
    @SerializedName("horizontal_accuracy_meters")
    val horizontalAccuracyMeters: Float? = null,
    @SerializedName("altitude_meters")
    val altitudeMeters: Double? = null,
    @SerializedName("vertical_accuracy_meters")
    val verticalAccuracyMeters: Float? = null,
    @SerializedName("observed_at_epoch_millis")
    val observedAtEpochMillis: Long,
    @SerializedName("received_at_epoch_millis")
    val receivedAtEpochMillis: Long? = null,
    val provider: String? = null,
    val source: String? = null,
    @SerializedName("is_mock")
    val isMock: Boolean = false,
    @SerializedName("permission_granularity")
    val permissionGranularity: String? = null,
)
