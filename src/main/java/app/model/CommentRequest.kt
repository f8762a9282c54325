package app.model

/**
 * content must be non-null, but nothing here limits its length or forbids empty text.
 */
data class CommentRequest(
    @I1.b_2("content") val content: String
)
