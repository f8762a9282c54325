/*
 * Wraps several survey event requests under a single events key for one batch send.
 */
package app.model

data class FieldSurveyEventBatchRequest(
    val events: List<FieldSurveyEventRequest>
)
