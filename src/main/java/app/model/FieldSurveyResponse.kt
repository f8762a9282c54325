/*
 * Single field survey response; idempotent is nullable, so a missing value stays distinct from
 * false.
 */
package app.model

data class FieldSurveyResponse(
    val success: Boolean,
    val data: FieldSurveyDto? = null,
    val message: String? = null,
    val idempotent: Boolean? = null
)
