package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Location, accuracy, reference and note default to null, so an event needs only id, type and
 * time.
 */
data class FieldSurveyEventRequest(
    @JsonName("client_event_id")
    val clientEventId: String,
    @JsonName("event_type")
    val eventType: String,
    @JsonName("occurred_at_epoch_millis")
    val occurredAtEpochMillis: Long,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @JsonName("horizontal_accuracy_meters")
    val horizontalAccuracyMeters: Float? = null,
    @JsonName("local_reference")
    val localReference: String? = null,
    val note: String? = null
)
