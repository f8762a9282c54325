package app.model

import I1.b_2

/**
 * Both fields may be null; callers must handle absent items or pagination.
 */
data class TransactionListData(
    @b_2("items") val items: List<TransactionItem>?,
    @b_2("pagination") val pagination: Pagination?
)
