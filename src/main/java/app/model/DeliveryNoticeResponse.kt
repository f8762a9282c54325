/*
 * Reply wrapper: a success flag, an optional message and an optional DeliveryNoticeData payload.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DeliveryNoticeResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: DeliveryNoticeData?
)
