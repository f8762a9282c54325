/*
 * Wraps a list of track point requests so they travel in one request body.
 */
package app.model

data class FieldSurveyTrackBatchRequest(
    val points: List<FieldSurveyTrackPointRequest>
)
