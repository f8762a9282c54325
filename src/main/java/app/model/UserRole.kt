package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so an instance can have none set.
 */
data class UserRole(
    @b_2("id") val id: Int? = null,
    @b_2("name") val name: String? = null,
    @b_2("can_manage_users") val canManageUsers: Boolean? = null
)
