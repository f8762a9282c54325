/*
 * Carries whether a purchase intent exists and its id, which defaults to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PurchaseIntentCheckData(
    @field:SerializedName("has_intent") val hasIntent: Boolean? = false,
    @field:SerializedName("intent_id") val intentId: Int? = null
)
