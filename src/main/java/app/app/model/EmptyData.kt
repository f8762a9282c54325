/*
 * Models a JSON body whose only optional field is keyed "_".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class EmptyData(
    @SerializedName("_")
    val placeholder: String? = null
)
