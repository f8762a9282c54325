/*
 * Role read by Gson with an id, a name and a manage-users flag, all nullable and null by default.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UserRole(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("can_manage_users") val canManageUsers: Boolean? = null
)
