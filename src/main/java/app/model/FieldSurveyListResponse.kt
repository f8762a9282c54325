/*
 * Response wrapper for a field survey list, with a success flag, optional data and optional
 * message.
 */
package app.model

data class FieldSurveyListResponse(
    val success: Boolean,
    val data: FieldSurveyListData? = null,
    val message: String? = null
)
