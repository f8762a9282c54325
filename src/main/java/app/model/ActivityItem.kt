/*
 * Activity record mapped by Gson; the text fields default to empty strings, while user and time
 * may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ActivityItem(
    @SerializedName("type") val type: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("user") val user: String? = null,
    @SerializedName("time") val time: String? = null
)
