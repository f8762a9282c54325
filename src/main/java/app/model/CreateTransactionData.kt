package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * JSON key "id" maps to transactionId; message and status default to null.
 */
data class CreateTransactionData(
    @JsonName("id") val transactionId: Int?,
    @JsonName("new_specimen_id") val newSpecimenId: Int?,
    @JsonName("message") val message: String? = null,
    @JsonName("status") val status: String? = null,
    @JsonName("reward_points") val rewardPoints: Int? = null
)
