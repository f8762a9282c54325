/*
 * Starts a wallet reload for the page after the current one by passing every piece of shared
 * screen state to refreshWallet. This action holds only references to the Compose states and the
 * coroutine scope, and refreshWallet reads and writes them.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableDoubleState
import app.model.WalletRecord
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the next page of records
 */
class LoadNextPageAction(
    private val snackbarHostState: SnackbarHostState,
    private val balance: MutableDoubleState,
    private val currentPage: MutableIntState,
    private val totalRecordCount: MutableIntState,
    private val isLoading: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val loadError: MutableState<Boolean>,
    private val hasLoadedBalance: MutableState<Boolean>,
    private val records: MutableState<List<WalletRecord>>,
    private val hasMore: MutableState<Boolean>,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override operator fun invoke() {
        // The page is read at call time, so with currentPage at 2 this requests page 3. Two quick
        // calls before currentPage changes both request the same page.
        refreshWallet(
            scope,
            isLoading,
            currentPage,
            isLoadingMore,
            loadError,
            balance,
            hasLoadedBalance,
            records,
            totalRecordCount,
            hasMore,
            snackbarHostState,
            currentPage.intValue + 1,
            false
        )
    }
}
