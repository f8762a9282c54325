/*
 * Holds a single avatar string, read from the JSON "avatar" key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AvatarData(
    @SerializedName("avatar") val avatar: String = ""
)
