/*
 * Renders the wallet list's load-more button as a lazy-list item. The class holds the wallet
 * screen's shared state holders and hands them unchanged to LoadNextPageAction, which runs on tap.
 * The item itself reads none of them, so the page number, loading flags, records and error flag
 * stay owned by the caller.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.WalletRecord
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope

/** The wallet list's load-more item: its button loads the page after the current one. */
internal class BalanceHeaderItem(
    private val currentPage: MutableIntState,
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val loadError: MutableState<Boolean>,
    private val balance: MutableDoubleState,
    private val hasLoadedBalance: MutableState<Boolean>,
    private val records: MutableState<List<WalletRecord>>,
    private val totalRecordCount: MutableIntState,
    private val hasMore: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val textProvider: TextProvider
) {
    /**
     * itemScope is taken so the item fits a lazy list's item slot; the body does not use it.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // A new LoadNextPageAction is built on each recomposition, but over the same state
            // objects, so a tap always works on their current values.
            TextButton(onClick = LoadNextPageAction(snackbarHostState, balance, currentPage, totalRecordCount, isLoading, isLoadingMore, loadError, hasLoadedBalance, records, hasMore, scope)) {
                Text(textProvider.loadMore())
            }
        }
    }
}
