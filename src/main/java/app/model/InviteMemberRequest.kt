/*
 * Invite body that can name the member by user id, phone or username; any field left unset
 * defaults to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class InviteMemberRequest(
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("username") val username: String? = null
)
