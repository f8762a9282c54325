/*
 * Gson-mapped result of creating a transaction; transactionId is read from the JSON key id, and
 * every field is nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CreateTransactionData(
    @SerializedName("id") val transactionId: Int?,
    @SerializedName("new_specimen_id") val newSpecimenId: Int?,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("reward_points") val rewardPoints: Int? = null
)
