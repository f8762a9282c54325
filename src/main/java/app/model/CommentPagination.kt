package app.model

/**
 * Every field is nullable and has no default, so all four must be passed.
 */
data class CommentPagination(
    @I1.b_2("page") val page: Int?,
    @I1.b_2("total") val total: Int?,
    @I1.b_2("pages") val pages: Int?,
    @I1.b_2("has_next") val hasNext: Boolean?
)
