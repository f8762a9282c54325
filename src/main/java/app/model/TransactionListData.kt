/*
 * One page of transactions plus its pagination info; both fields may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TransactionListData(
    @SerializedName("items") val items: List<TransactionItem>?,
    @SerializedName("pagination") val pagination: Pagination?
)
