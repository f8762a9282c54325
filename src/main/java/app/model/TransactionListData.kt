package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields may be null; callers must handle absent items or pagination.
 */
data class TransactionListData(
    @b_2("items") val items: List<TransactionItem>?,
    @b_2("pagination") val pagination: Pagination?
)
