package app.model

/**
 * Every field defaults to null, so an instance can have none set.
 */
data class UserRole(
    @I1.b_2("id") val id: Int? = null,
    @I1.b_2("name") val name: String? = null,
    @I1.b_2("can_manage_users") val canManageUsers: Boolean? = null
)
