/*
 * Holds one field survey event for Gson serialization, with snake_case JSON keys set explicitly on
 * the multi-word fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Id, type and epoch-millisecond time are required; location, accuracy, reference and note default
 * to null.
 */
data class FieldSurveyEventRequest(
    @SerializedName("client_event_id")
    val clientEventId: String,
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("occurred_at_epoch_millis")
    val occurredAtEpochMillis: Long,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerializedName("horizontal_accuracy_meters")
    val horizontalAccuracyMeters: Float? = null,
    @SerializedName("local_reference")
    val localReference: String? = null,
    val note: String? = null
)
