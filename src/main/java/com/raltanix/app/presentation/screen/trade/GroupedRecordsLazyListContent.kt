/*
 * Fills a lazy list with wallet records grouped by month. Each map entry, in insertion order,
 * yields a header item for its month string and then one item per record, keyed and typed from
 * that month's list. After the groups it may add a paging item that is given every balance and
 * paging state holder. While more records are being fetched, it adds a loading row instead.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.model.WalletRecord
import app.text.TextProvider

internal class GroupedRecordsLazyListContent(
    private val grouped: LinkedHashMap<String, List<WalletRecord>>,
    private val textProvider: TextProvider,
    private val hasMore: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val currentPage: MutableIntState,
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val loadError: MutableState<Boolean>,
    private val balance: MutableDoubleState,
    private val hasLoadedBalance: MutableState<Boolean>,
    private val records: MutableState<List<WalletRecord>>,
    private val totalRecordCount: MutableIntState,
    private val snackbarHostState: SnackbarHostState
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Months show in the map's insertion order, so the caller's grouping sets the order on
        // screen, and an empty map gives no group rows.
        grouped.forEach { (month, transactions) ->
            lazyListScope.item { GroupHeaderItem(textProvider, month)(this) }
            // Indices here count within one month's list. Compose needs keys that are unique
            // across the whole list, so record keys from different months must not repeat.
            lazyListScope.items(
                count = transactions.size, key = CartItemKeyMapper(transactions), contentType = ItemContentTypeSelector2(
                    transactions
                ), itemContent = { TransactionListItem(transactions)(this, it) }
            )
        }
        // Load-more trigger item while further pages are available
        if (hasMore.value && !isLoadingMore.value) {
            lazyListScope.item {
                BalanceHeaderItem(
                    currentPage,
                    scope,
                    isLoading,
                    isLoadingMore,
                    loadError,
                    balance,
                    hasLoadedBalance,
                    records,
                    totalRecordCount,
                    hasMore,
                    snackbarHostState,
                    textProvider
                )(this)
            }
        }
        // Both checks read isLoadingMore, so the load-more item and this loading row never show
        // together.
        if (isLoadingMore.value) {
            lazyListScope.item(content = MyOrdersComposables.itemContentLambda)
        }
    }
}
