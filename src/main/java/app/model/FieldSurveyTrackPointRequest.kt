package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only client point id, sequence number, coordinates and observation time are required. The
 * coordinate reference defaults to WGS84, isMock to false, and the rest to null.
 */
data class FieldSurveyTrackPointRequest(
    @b_2("client_point_id")
    val clientPointId: String,
    @b_2("sequence_no")
    val sequenceNo: Int,
    val latitude: Double,
    val longitude: Double,
    @b_2("coordinate_reference")
    val coordinateReference: String = "WGS84",
    @b_2("horizontal_accuracy_meters")
    val horizontalAccuracyMeters: Float? = null,
    @b_2("altitude_meters")
    val altitudeMeters: Double? = null,
    @b_2("vertical_accuracy_meters")
    val verticalAccuracyMeters: Float? = null,
    @b_2("observed_at_epoch_millis")
    val observedAtEpochMillis: Long,
    @b_2("received_at_epoch_millis")
    val receivedAtEpochMillis: Long? = null,
    val provider: String? = null,
    val source: String? = null,
    @b_2("is_mock")
    val isMock: Boolean = false,
    @b_2("permission_granularity")
    val permissionGranularity: String? = null,
)
