package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable, so a seller may lack id or name.
 */
data class TradeSeller(
    @b_2("id") val id: Int?,
    @b_2("name") val name: String?
)
