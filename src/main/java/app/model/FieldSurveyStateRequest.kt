/*
 * Request body that carries one action string for a field survey state change.
 */
package app.model

data class FieldSurveyStateRequest(
    val action: String
)
