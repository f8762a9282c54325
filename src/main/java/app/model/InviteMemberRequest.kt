package app.model

/**
 * All three identifiers default to null, so any combination, even none, compiles.
 */
data class InviteMemberRequest(
    @I1.b_2("user_id") val userId: Int? = null,
    @I1.b_2("phone") val phone: String? = null,
    @I1.b_2("username") val username: String? = null
)
