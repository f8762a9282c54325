package app.model

/**
 * Only accessLevel has a default, so it alone can be omitted when constructing.
 */
data class SpecimenDetailResponse(
    @I1.b_2("success") val success: Boolean,
    @I1.b_2("data") val data: Specimen?,
    @I1.b_2("message") val message: String?,
    @I1.b_2("access_level") val accessLevel: String? = null
)
