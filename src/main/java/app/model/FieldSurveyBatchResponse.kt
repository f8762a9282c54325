/*
 * Holds a batch reply's success flag, optional data, message and code.
 */
package app.model

data class FieldSurveyBatchResponse(
    val success: Boolean,
    val data: FieldSurveyBatchData? = null,
    val message: String? = null,
    val code: String? = null
)
