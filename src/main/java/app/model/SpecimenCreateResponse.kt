package app.model

/**
 * data is nullable whatever success holds, because the types do not link them.
 */
data class SpecimenCreateResponse(
    @I1.b_2("success") val success: Boolean,
    @I1.b_2("data") val data: Specimen?,
    @I1.b_2("message") val message: String?
)
