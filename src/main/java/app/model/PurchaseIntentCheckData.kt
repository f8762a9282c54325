package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * hasIntent defaults to false but is still nullable, so checks need a null case.
 */
data class PurchaseIntentCheckData(
    @field:b_2("has_intent") val hasIntent: Boolean? = false,
    @field:b_2("intent_id") val intentId: Int? = null
)
