/*
 * Runs the wallet screen: the balance, the income and expense records grouped by month, a
 * withdrawal dialog and an invoice dialog. refreshWallet fetches one page at a time into shared
 * states; page 1 replaces the records and later pages are appended and deduplicated by id. Until a
 * balance has loaded, the balance shows as a loading text and the withdraw button stays disabled.
 * Both dialogs share isSubmitting, so a running request blocks the submit button of either.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.model.WalletRecord
import app.text.LocalStrings
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 钱包：余额、收支记录、提现和开票。 */
@Composable
fun WalletScreen(navController: NavController) {
    val s = LocalStrings.current.strings
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val isLoading = remember { mutableStateOf(true) }
    // Starts at page 1 and only advances when a page loads successfully.
    val currentPage = remember { mutableIntStateOf(1) }
    val isLoadingMore = remember { mutableStateOf(false) }
    val loadError = remember { mutableStateOf(false) }
    // Holds 0.0 until the first load succeeds; hasLoadedBalance says whether the value is real.
    val balance = remember { mutableDoubleStateOf(0.0) }
    val hasLoadedBalance = remember { mutableStateOf(false) }
    val records = remember { mutableStateOf(emptyList<WalletRecord>()) }
    val totalRecordCount = remember { mutableIntStateOf(0) }
    val hasMore = remember { mutableStateOf(false) }
    val isSubmitting = remember { mutableStateOf(false) }
    val showWithdrawDialog = remember { mutableStateOf(false) }
    val showInvoiceDialog = remember { mutableStateOf(false) }
    val invoiceError = remember { mutableStateOf("") }
    // Built again on each composition from the same states, so any copy reloads into the same
    // fields.
    val reload = ReloadTradeRecords(snackbarHostState, balance, currentPage, totalRecordCount, isLoading, isLoadingMore, loadError, hasLoadedBalance, records, hasMore, scope)
    // Loads page 1 once, when the screen first appears.
    LaunchedEffect(Unit) { reload() }

    Scaffold(
        topBar = {
            TopBar(
                title = s.getWalletBalance(),
                onBackClick = { navController.popBackStack() },
                actions = { with(BalanceTopBarContent(balance, hasLoadedBalance)) { invoke() } },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            item {
                Row {
                    // Disabled until a balance has loaded, so the dialog never starts from the
                    // placeholder 0.0.
                    Button(onClick = ShowWithdrawDialogAction(showWithdrawDialog), enabled = hasLoadedBalance.value) { Text("提现") }
                    TextButton(onClick = { invoiceError.value = ""; showInvoiceDialog.value = true }) { Text("开票") }
                }
            }
            // The records grouped by month ("yyyy-MM" of created_at), in the order they arrive.
            val grouped = LinkedHashMap(records.value.groupBy { it.createdAt.orEmpty().take(7) })
            GroupedRecordsLazyListContent(grouped, s, hasMore, isLoadingMore, currentPage, scope, isLoading, loadError, balance, hasLoadedBalance, records, totalRecordCount, snackbarHostState)(this)
        }
    }

    if (showWithdrawDialog.value) {
        // Remembered inside the if, so the fields leave composition when the dialog closes and
        // start empty each time it opens.
        val name = remember { mutableStateOf("") }
        val alipay = remember { mutableStateOf("") }
        val amount = remember { mutableStateOf("") }
        val error = remember { mutableStateOf("") }
        // Marks the dialog as submitting before launching, so the confirm button disables while
        // WithdrawSubmitCoroutine runs; the coroutine receives every state it needs to close the
        // dialog and reload.
        val onSubmit = object : kotlin.jvm.functions.Function3<String, String, String, Unit> {
            override fun invoke(realName: String, account: String, value: String) {
                isSubmitting.value = true
                scope.launch {
                    WithdrawSubmitCoroutine(s, realName, account, value, snackbarHostState, isSubmitting, showWithdrawDialog, scope, isLoading, currentPage, isLoadingMore, loadError, balance, hasLoadedBalance, records, totalRecordCount, hasMore)
                }
            }
        }
        // Receives the current submitting flag and a snapshot of the balance taken at this
        // composition, along with the field states.
        val submit = WithdrawSubmitAction(isSubmitting.value, balance.doubleValue, onSubmit, amount, error, name, alipay)
        AlertDialog(
            onDismissRequest = { showWithdrawDialog.value = false },
            title = { Text("提现") },
            text = {
                Column {
                    OutlinedTextField(name.value, { name.value = it }, label = { Text("真实姓名") })
                    OutlinedTextField(alipay.value, { alipay.value = it }, label = { Text("支付宝账号") })
                    // AmountSymbolLambda fills the placeholder and AmountYuanLambda the leading
                    // icon.
                    OutlinedTextField(amount.value, { amount.value = it }, label = { Text("提现金额") }, placeholder = AmountSymbolLambda, leadingIcon = AmountYuanLambda)
                    if (error.value.isNotEmpty()) Text(error.value, color = ThemeColors.Error)
                }
            },
            confirmButton = { TextButton(onClick = { submit() }, enabled = !isSubmitting.value) { Text(s.submit()) } },
            dismissButton = { TextButton(onClick = { showWithdrawDialog.value = false }) { Text(s.cancel()) } },
        )
    }

    if (showInvoiceDialog.value) {
        // Five inputs matched to labels by index. The submit call passes their trimmed values in
        // that same order.
        val fields = remember { List(5) { mutableStateOf("") } }
        val labels = listOf("company_name", "tax_id", "amount", "content", "email")
        AlertDialog(
            onDismissRequest = { showInvoiceDialog.value = false },
            title = { Text("开票") },
            text = {
                Column {
                    fields.forEachIndexed { i, field -> OutlinedTextField(field.value, { field.value = it }, label = { Text(labels[i]) }) }
                    if (invoiceError.value.isNotEmpty()) Text(invoiceError.value, color = ThemeColors.Error)
                }
            },
            confirmButton = {
                TextButton(enabled = !isSubmitting.value, onClick = {
                    isSubmitting.value = true
                    scope.launch {
                        // Each field is trimmed before sending, and the attachment list is always
                        // empty here.
                        SubmitInvoiceJob(s, fields[0].value.trim(), fields[1].value.trim(), fields[2].value.trim(), fields[3].value.trim(), fields[4].value.trim(), emptyList(), snackbarHostState, isSubmitting, showInvoiceDialog, invoiceError)
                    }
                }) { Text(s.submit()) }
            },
            dismissButton = { TextButton(onClick = { showInvoiceDialog.value = false }) { Text(s.cancel()) } },
        )
    }
}

/** The balance as money, or the loading text until it is known. */
@Composable
internal fun BalanceText(balance: Double?, modifier: Modifier = Modifier) {
    // Two decimals are always shown, so 1234.5 shows as "¥1234.50".
    Text(if (balance != null) "¥" + String.format("%.2f", balance) else LocalStrings.current.strings.balanceLoading(), modifier)
}

/**
 * Loads one page of the wallet: the available balance and the records. Page 1 with [refresh]
 * replaces the records; a later page is appended to them.
 */
fun refreshWallet(
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    currentPage: MutableIntState,
    isLoadingMore: MutableState<Boolean>,
    loadError: MutableState<Boolean>,
    balance: MutableDoubleState,
    hasLoadedBalance: MutableState<Boolean>,
    records: MutableState<List<WalletRecord>>,
    totalRecordCount: MutableIntState,
    hasMore: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    page: Int = 1,
    refresh: Boolean = true,
) {
    // A refresh drives the full loading state, while a later page drives only the load-more
    // indicator.
    if (refresh) isLoading.value = true else isLoadingMore.value = true
    // The states are written on the main thread, whatever thread the response arrives on.
    scope.launch(Dispatchers.Main.immediate) {
        val message = try {
            // Pages hold 20 records each.
            val response = ApiClient.apiService.getWallet(page = page, perPage = 20)
            // Null when the HTTP call failed, the body is missing, success is false, or no data
            // came back; each of these becomes an error message.
            val wallet = response.body()?.takeIf { response.isSuccessful && it.success }?.data
            if (wallet == null) {
                // The server's own message wins. A missing body or message falls back to a text
                // resolved from the status code and error body.
                response.body()?.message ?: ApiErrors.resolveErrorMessage(response.code(), response.errorBody()?.string())
            } else {
                // The available balance, a string, is used when it parses; otherwise the plain
                // balance field is shown.
                balance.doubleValue = wallet.availableBalance?.toDoubleOrNull() ?: wallet.balance
                hasLoadedBalance.value = true
                // distinctBy keeps the first copy, so a record repeated on the next page is not
                // added twice. Holding ids 1 to 20 and then receiving 20 to 39 leaves 39 records.
                records.value = if (refresh) wallet.records.orEmpty() else (records.value + wallet.records.orEmpty()).distinctBy { it.id }
                currentPage.intValue = page
                // Without a server total, the count is the number of records now held.
                totalRecordCount.intValue = wallet.total ?: records.value.size
                // Page 2 of 3 leaves more to load, and page 3 of 3 does not. With no page count,
                // the comparison becomes page < page, which is false, so loading stops.
                hasMore.value = page < (wallet.pages ?: page)
                null
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that leaving the screen stops the work quietly instead
            // of reporting an error.
            throw e
        } catch (e: Exception) {
            ApiErrors.toUserMessage(e)
        }
        // The flags are cleared before the snackbar because showSnackbar suspends until the
        // snackbar is dismissed.
        loadError.value = message != null
        isLoading.value = false
        isLoadingMore.value = false
        if (message != null) snackbarHostState.showSnackbar(message)
    }
}
