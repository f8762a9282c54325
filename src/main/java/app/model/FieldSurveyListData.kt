/*
 * One page of field surveys; defaults describe an empty first page.
 */
package app.model

data class FieldSurveyListData(
    val items: List<FieldSurveyDto> = emptyList(),
    val page: Int = 1,
    val pages: Int = 1,
    val total: Int = 0
)
