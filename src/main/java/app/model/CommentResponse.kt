/*
 * Gson maps a reply's success flag, its optional Comment and an optional message into this class.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CommentResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("data")
    val data: Comment?,

    @SerializedName("message")
    val message: String?
)
