package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.model.WalletRecord

/**
 * Reloads wallet data (balance + records) by calling refreshWallet
 * with the current composition state.
 *
 * @param scope coroutine scope for launching the refresh operation
 * @param isLoading mutable state tracking loading indicators
 * @param currentPage mutable int state for pagination
 * @param isLoadingMore mutable state for load-more indicator
 * @param loadError mutable state tracking error display
 * @param balance mutable double state for wallet balance
 * @param hasLoadedBalance mutable state for balance load tracking
 * @param records mutable state holding wallet transaction records
 * @param totalRecordCount mutable int state for total record count
 * @param hasMore mutable state for pagination has-more flag
 * @param snackbarHostState snackbar host for error messages
 */
class ReloadTradeRecords(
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
) : () -> Unit {
    /**
     * The argument order differs from the constructor's order. Several arguments share the type
     * MutableState<Boolean> (isLoading, isLoadingMore, loadError, hasLoadedBalance). Swapping any
     * of them still compiles but drives the wrong indicator. Each call hands the current states to
     * refreshWallet on the given scope.
     */
    override fun invoke() = refreshWallet(
        scope, isLoading, currentPage, isLoadingMore,
        loadError, balance, hasLoadedBalance,
        records, totalRecordCount, hasMore, snackbarHostState
    )
}
