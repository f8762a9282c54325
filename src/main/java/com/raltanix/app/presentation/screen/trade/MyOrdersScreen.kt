/*
 * Shows the current user's buy and sell orders in two tabs, loading them page by page from
 * TradeRepository and grouping list rows by traded item. Orders that share a tradeItem id form one
 * group, an order without one is grouped by its own id, and groups keep the order in which they
 * first appear. MyOrdersScreen keeps all of its state in remembered MutableState holders. It
 * passes the holders themselves, not their values, to the top-level loadOrders and launchGuarded
 * and to its list, bar and dialog pieces, so a write from any of them recomposes the screen. Every
 * load bumps a shared token and records the tab, and a reply whose token or tab no longer matches
 * is dropped. OrderCard and OrderGroupCard draw single orders and item groups, and formatPrice
 * turns an amount string into a yuan price.
 */
package com.raltanix.app.presentation.screen.trade

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import app.model.TransactionItem
import app.text.LocalStrings
import util.resolveImageUrl
import coil.compose.AsyncImage
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.TradeRepository
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.ConfirmDialog
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import com.raltanix.app.presentation.theme.ThemeDimens
import kotlinx.coroutines.launch
import timber.log.Timber
import java.math.RoundingMode

// 价格强调色
val accentColor = ThemeColors.accent

/** 订单状态颜色映射 */
val statusColorMap = mapOf(
    "pending" to (ThemeColors.warningContainer to accentColor),
    "pending_ship" to (ThemeColors.warningContainer to accentColor),
    "shipped" to (ThemeColors.infoContainer to ThemeColors.info),
    "delivered" to (ThemeColors.successContainer to ThemeColors.primary),
    "completed" to (ThemeColors.successContainer to ThemeColors.primary),
    "cancelled" to (ThemeColors.neutralContainer to ThemeColors.textSecondary),
    "refunded" to (ThemeColors.refundContainer to ThemeColors.refund),
    "refund_requested" to (ThemeColors.warningContainer to accentColor),
    "refund_approved" to (ThemeColors.successContainer to ThemeColors.primary),
    "dispute" to (ThemeColors.errorContainer to ThemeColors.error)
)

/** 订单状态中文映射 */
val statusLabelMap = mapOf(
    "pending" to "待发货",
    "pending_ship" to "待发货",
    "shipped" to "已发货",
    "delivered" to "已签收",
    "completed" to "已完成",
    "cancelled" to "已取消",
    "refunded" to "已退款",
    "refund_requested" to "退款申请中",
    "refund_approved" to "退款审核通过",
    "dispute" to "争议中"
)

/**
 * 我的订单页面
 * 买入 / 卖出订单分页加载，按商品分组展示，支持批量删除，分页用 loadToken 防过期
 */
@Composable
fun MyOrdersScreen(navController: NavController, initialTab: Int = 0) {

    // Localized texts. The same provider is handed to loadOrders and launchGuarded, which use it
    // for their failure messages.
    val s = LocalStrings.current.strings
    val context = LocalContext.current
    // 状态栏着色
    DisposableEffect(Unit) {
        // Safe cast: when the context is not an Activity, the status bar is left as it is and
        // nothing else in the effect runs.
        val activity = context as? Activity
        if (activity != null) {
            val window = activity.window
            window.statusBarColor = ThemeColors.statusBar.toArgb()
            // Asks the window for dark status-bar icons on top of the colour set just above.
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = true
        }
        // Nothing is restored on dispose, so the bar colour and icon appearance stay as set after
        // this screen leaves.
        onDispose { }
    }

// 状态
    val tabIndexState = remember { mutableIntStateOf(initialTab) }
    // Because the holder is remembered, initialTab seeds it only on first composition. loadOrders
    // and the banner treat any value other than 1 as the buy tab.
    var tabIndex by tabIndexState // 0=买入订单, 1=卖出订单
    // Only loadOrders writes this list in the shown code. It replaces the whole list each time,
    // which also makes deletableIds recompute.
    val ordersState = remember { mutableStateOf<List<TransactionItem>>(emptyList()) }
    var orders by ordersState
    // Starts true so the first frame shows the spinner instead of the empty view before the tab
    // effect's first load begins.
    val isLoadingState = remember { mutableStateOf(true) }
    var isLoading by isLoadingState
    // Last page that loaded successfully. loadOrders sets it back to 1 on a reset and sets it to
    // the requested page only when that page arrives.
    val currentPageState = remember { mutableIntStateOf(1) }
    var currentPage by currentPageState
    // Set from the size of the last page received: 20 or more items means another page may follow.
    val hasMoreState = remember { mutableStateOf(true) }
    var hasMore by hasMoreState
    // Guards load-more: a non-reset loadOrders call returns at once while this or isLoading is
    // true.
    val isLoadingMoreState = remember { mutableStateOf(false) }
    var isLoadingMore by isLoadingMoreState

    // Scope tied to this composition, so load and action coroutines launched in it are cancelled
    // when the screen leaves.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Read again on every recomposition. It is null when AuthManager holds no user.
    val currentUserId = AuthManager.user?.id

    // Remembered so that one repository instance serves the screen for its whole time on screen.
    val tradeRepository = remember { TradeRepository() }
    // First page of the user's sell orders, used only for the pending-shipment banner. It is
    // fetched only when a tab other than the sell tab becomes current, so it is not refreshed
    // while the sell tab is shown.
    var sellOrders by remember { mutableStateOf<List<TransactionItem>>(emptyList()) }
    // Writing a non-blank text here shows it once through the snackbar effect below, which then
    // clears it.
    val snackMsgState = remember { mutableStateOf("") }
    var snackMsg by snackMsgState
    // 批量选择
    val isSelectionModeState = remember { mutableStateOf(false) }
    var isSelectionMode by isSelectionModeState
    // Ids picked for batch deletion. Each change assigns a new set, which is what makes Compose
    // see the write.
    val selectedIdsState = remember { mutableStateOf<Set<Int>>(emptySet()) }
    var selectedIds by selectedIdsState

// 可删除的订单ID（已结束的订单）
    val deletableIds = remember(orders) {
        // Recomputed only when the orders list instance changes. These four finished statuses are
        // the same ones that give an OrderCard its delete button, so deletion from a card and
        // batch deletion cover the same orders.
        orders.filter { it.status in listOf("completed", "cancelled", "refunded", "delivered") }
            .mapTo(mutableSetOf()) { it.id }
    }

// 批量删除二次确认弹窗
    val showBatchDeleteDialogState = remember { mutableStateOf(false) }
    var showBatchDeleteDialog by showBatchDeleteDialogState
    // Non-empty after a failed load. The full-screen error view shows it only while the list is
    // empty, so a failed load-more keeps the orders already loaded on screen.
    val loadErrorMsgState = remember { mutableStateOf("") }
    var loadErrorMsg by loadErrorMsgState
    // One flag shared by every card action and by batch delete. launchGuarded sets it and drops
    // any call made while it is true.
    val actionInFlightState = remember { mutableStateOf(false) }
    var actionInFlight by actionInFlightState
    // Expanded flag per group key, where the key is the item id or the order id. This function
    // never clears it, not on reload and not on a tab switch.
    val expandedGroups = remember { mutableStateMapOf<Int, Boolean>() } // 商品组展开状态
    // Incremented by every loadOrders call. A reply is applied only while the token still equals
    // the value taken when its request started.
    val loadTokenState = remember { mutableIntStateOf(0) }
    var loadToken by loadTokenState

    // The steps live at the file's top level, where the screen's pieces call them too.
    fun loadOrders(page: Int = 1, reset: Boolean = true) = loadOrders(
        scope, isLoadingState, isLoadingMoreState, currentPageState, hasMoreState, ordersState, loadErrorMsgState,
        loadTokenState, tabIndexState, tradeRepository, s, page, reset,
    )

    // 单个订单操作，同一时间只允许一个操作进行
    // Only one order action runs at a time, across all cards and the batch delete, which shares
    // actionInFlight. Taps made while an action runs are dropped, not queued; a successful action
    // reloads from page 1 (runOrderActionCoroutine).
    fun runAction(successMessage: String, action: suspend () -> Result<Any?>) = launchGuarded(
        scope, actionInFlightState, s, snackMsgState, isLoadingState, isLoadingMoreState, currentPageState, hasMoreState,
        ordersState, loadErrorMsgState, loadTokenState, tabIndexState, tradeRepository, successMessage, action,
    )

    // This also runs on first composition and performs the initial load. The selection is cleared
    // because its ids belong to the other tab's list. The pending-shipment banner on the buy tab
    // counts the user's sell orders, loaded here too.
    LaunchedEffect(tabIndex) {
        selectedIds = emptySet()
        isSelectionMode = false
        // This call does not suspend: it only starts the load coroutine, so the sell-order fetch
        // below runs alongside it.
        loadOrders()
        // Whenever the buy tab, or any index other than 1, becomes current, the first sell page is
        // fetched for the banner. It is awaited inside the effect, so switching tabs again cancels
        // it, and on failure sellOrders keeps its previous value.
        if (tabIndex != 1) {
            tradeRepository.getMyTransactionsPage(type = "sell", page = 1)
                .onSuccess { sellOrders = it.items }
        }
    }

    // Keyed on the text. Posting a different message restarts the effect, which cancels the wait
    // on the snackbar that is still showing.
    LaunchedEffect(snackMsg) {
        if (snackMsg.isNotBlank()) {
            snackbarHostState.showSnackbar(snackMsg)
            // Cleared once the snackbar is gone, so posting the same text again changes the key
            // and triggers the effect again.
            snackMsg = ""
        }
    }

// ==================== 渲染 ====================
    Scaffold(
        topBar = {
            TopBar(
                title = if (isSelectionMode) String.format(s.selectedCountFormat, selectedIds.size) else s.myOrders,
                onBack = {
                    if (isSelectionMode) {
                        // In selection mode the top-bar back button first leaves selection mode
                        // and drops the selection. Only the next press pops the screen.
                        isSelectionMode = false
                        selectedIds = emptySet()
                    } else {
                        navController.popBackStack()
                    }
                },
                actions = {
                    if (isSelectionMode) {
                        // "Done" leaves selection mode in the same way as back, dropping every
                        // selected id.
                        TextButton(onClick = {
                            isSelectionMode = false
                            selectedIds = emptySet()
                        }) {
                            Text(text = "完成", color = ThemeColors.primary)
                        }
                    } else {
                        // Enters selection mode. The title switches to the selected count and the
                        // batch bar appears at the bottom.
                        IconButton(onClick = { isSelectionMode = true }) {
                            Icon(Icons.Outlined.Delete, contentDescription = null, tint = ThemeColors.textSecondary)
                        }
                    }
                }
            )
        },
        bottomBar = {
            if (isSelectionMode) {
                // BatchDeleteBarContent builds a composable lambda, and the trailing call invokes
                // it at once inside this Surface.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeColors.surface,
                    shadowElevation = 8.dp
                ) {
                    // Select all (the finished orders) and delete, which asks first.
                    BatchDeleteBarContent(deletableIds, selectedIdsState, s, showBatchDeleteDialogState)()
                }
            }
        },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = ThemeColors.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // 待发货提醒：仅统计自己作为卖家的订单
            val pendingCount = sellOrders.count {
                (it.sellerId == currentUserId || (it.sellerId == null && it.tradeItem?.seller?.id == currentUserId)) &&
                        (it.status == "pending_ship" || it.status == "pending")
            }
            // The count covers the first page of sell orders. It uses sellerId and falls back to
            // the trade's seller only when sellerId is null. The banner is hidden on the sell tab,
            // and tapping it switches there.
            if (pendingCount > 0 && tabIndex != 1) {
                // A tap sets tabIndex to 1, which restarts the tab effect: the selection is
                // cleared and a reset load of the sell list begins.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .clickable { tabIndex = 1 },
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(containerColor = ThemeColors.warningContainer),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                    border = BorderStroke(1.dp, ThemeColors.surface)
                ) {
                    // Label is the sell-tab name followed by the pending count in full-width
                    // parentheses.
                    Text(
                        text = "${s.mySales}（$pendingCount）",
                        color = accentColor,
                        fontSize = 13.sp,
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp)
                    )
                }
            }

// 轻量 Tab 切换
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeColors.surface)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Index 0 is the buy list and 1 is the sell list, matching tabIndex. Tapping the
                // tab already shown writes the same value, which changes no state and does not
                // reload.
                listOf(s.myOrders, s.mySales).forEachIndexed { index, label ->
                    val selected = index == tabIndex
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(if (selected) ThemeColors.primary else ThemeColors.surface)
                            .clickable { tabIndex = index }
                            .padding(horizontal = 18.dp, vertical = 8.dp)
                    ) {
                        Text(
                            text = label,
                            color = if (selected) ThemeColors.surface else ThemeColors.textSecondary,
                            fontSize = 13.sp,
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }

            // Branch order matters. The spinner wins first, then the error view but only for an
            // empty list, then the empty view, and only then the grouped list.
            if (isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = ThemeColors.primary)
                }
            } else if (loadErrorMsg.length > 0 && orders.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = loadErrorMsg,
                            color = ThemeColors.error,
                            fontSize = 14.sp,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                        Spacer(Modifier.height(12.dp))
                        // Retry runs a full reset load of page 1 for the current tab.
                        Button(
                            onClick = { loadOrders() },
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primary)
                        ) {
                            Text(text = "重试")
                        }
                    }
                }
            } else if (orders.isEmpty()) {
                // Reached after a load that finished without an error message and left no orders.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            Icons.Outlined.ShoppingCart,
                            contentDescription = s.myOrders,
                            modifier = Modifier.size(48.dp),
                            tint = ThemeColors.primary
                        )
                        Spacer(Modifier.height(12.dp))
                        Text(
                            text = s.noOrders,
                            color = ThemeColors.textSecondary,
                            fontSize = 15.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            } else {
// 商品分组：key = 商品ID，无商品信息时用订单ID
                val groupedOrders = LinkedHashMap(orders.groupBy { it.tradeItem?.id ?: it.id })
                // The rows are GroupedOrdersListBuilder's: an item with one order is a plain row that
                // opens the purchased view, several orders get a header whose rows open the order.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = 12.dp,
                        top = 16.dp,
                        end = 12.dp,
                        bottom = ThemeDimens.bottomContentPadding
                    ),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    content = GroupedOrdersListBuilder(groupedOrders, expandedGroups, isSelectionModeState, deletableIds,
                        selectedIdsState, navController, tradeRepository, scope, actionInFlightState, s, snackMsgState,
                        isLoadingState, isLoadingMoreState, currentPageState, hasMoreState, ordersState, loadErrorMsgState,
                        loadTokenState, tabIndexState)
                )
            }
        }
    }

// 批量删除确认
    if (showBatchDeleteDialog) {
        // Outside taps and back go to the same handler as the cancel button.
        AlertDialog(
            onDismissRequest = HideBatchDeleteDialog(showBatchDeleteDialogState),
            // The selected finished orders are deleted one by one (batchDeleteOrders), then the list reloads.
            confirmButton = {
                TextButton(onClick = BatchDeleteAction(deletableIds, scope, showBatchDeleteDialogState, actionInFlightState,
                    selectedIdsState, s, tradeRepository, snackMsgState, isSelectionModeState, isLoadingState, isLoadingMoreState,
                    currentPageState, hasMoreState, ordersState, loadErrorMsgState, loadTokenState, tabIndexState)) {
                    Text(text = s.delete, color = ThemeColors.error)
                }
            },
            dismissButton = {
                TextButton(onClick = HideBatchDeleteDialog(showBatchDeleteDialogState)) {
                    Text(text = "取消", color = ThemeColors.textSecondary)
                }
            },
            title = {
                Text(
                    text = s.batchDeleteTitle,
                    color = ThemeColors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            },
            text = {
                Text(
                    text = String.format(s.batchDeleteMessageFormat, selectedIds.size),
                    color = ThemeColors.textSecondary,
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            },
            shape = RoundedCornerShape(16.dp),
            containerColor = ThemeColors.surface
        )
    }
}

/** 订单卡片 */
@Composable
fun OrderCard(
    order: TransactionItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSeller: Boolean = false,
    onShip: (() -> Unit)? = null,
    onConfirmReceive: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
) {
    val s = LocalStrings.current.strings
    val trade = order.tradeItem
    // The strain label is used when productType contains the marker text. Otherwise, including
    // when there is no trade or productType, the item label is used.
    val typeLabel = if (trade?.productType?.contains("菌株") == true) s.strainType else s.itemType
    // Chinese name first, then Latin name. The !! chains are reached only after the isNullOrBlank
    // check has shown that every link is non-null.
    val rawSpeciesName = when {
        !trade?.specimen?.chineseName.isNullOrBlank() -> trade!!.specimen!!.chineseName!!
        !trade?.specimen?.latinName.isNullOrBlank() -> trade!!.specimen!!.latinName!!
        else -> null
    }
    // With a name the text reads "type · name". With neither name it is unnamedPrefix directly
    // followed by the type label.
    val speciesName = if (rawSpeciesName != null) "$typeLabel · $rawSpeciesName" else s.unnamedPrefix + typeLabel
    // Only the first image is used. The value is null when the trade, specimen, image list or its
    // first url is missing.
    val imageUrl = trade?.specimen?.images?.firstOrNull()?.url

    // A null status is treated as pending, so it gets the pending colours, the pending label and
    // the pending buttons.
    val statusKey = order.status ?: "pending"
    // Statuses missing from the map fall back to surface and secondary-text colours.
    val (statusBg, statusColor) = statusColorMap[statusKey] ?: (ThemeColors.surface to ThemeColors.textSecondary)
    // Statuses missing from the map show their raw key inside the label, so an unexpected status
    // is still visible on screen.
    val statusLabel = statusLabelMap[statusKey] ?: "未知状态($statusKey)"

// 卖家发货：待发货
    val showShipButton = isSeller && (statusKey == "pending_ship" || statusKey == "pending")
// 买家确认收货：已发货 / 已签收
    val showReceiveButton = !isSeller && statusKey in listOf("shipped", "delivered")
// 取消：待发货(pending / pending_ship)
    val showCancelButton = statusKey == "pending" || statusKey == "pending_ship"
// 删除记录：已结束的订单
    val canDelete = statusKey in listOf("completed", "cancelled", "refunded", "delivered")

    // Each button below only opens its own confirm dialog, and the callback runs on confirm. These
    // flags live with this card's composition and are lost when it leaves.
    var showCancelDialog by remember { mutableStateOf(false) }
    var showReceiveDialog by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }

    // A tap on the card, outside any of its buttons, calls onClick.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
// 顶部：订单号 + 状态标签 / 发货按钮
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The seller tag is only a marker in front of the order number. It changes no
                    // text or button by itself.
                    if (isSeller) {
                        Surface(shape = RoundedCornerShape(6.dp), color = ThemeColors.tagContainer) {
                            Text(
                                text = "卖家",
                                color = ThemeColors.primary,
                                fontSize = 11.sp,
                                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
                            )
                        }
                        Spacer(Modifier.width(8.dp))
                    }
                    Text(
                        text = s.orderNumber + " #" + order.id,
                        color = ThemeColors.textSecondary,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // For a seller's pending or pending_ship order the ship button replaces the status
                // tag, but only when onShip is given. Otherwise the tag is shown.
                if (showShipButton && onShip != null) {
                    Button(
                        onClick = onShip,
                        modifier = Modifier.heightIn(min = 44.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = accentColor),
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp)
                    ) {
                        Text(text = "发货", fontSize = 13.sp)
                    }
                } else {
                    Surface(shape = RoundedCornerShape(8.dp), color = statusBg) {
                        Text(
                            text = statusLabel,
                            color = statusColor,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
                        )
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
// 中间：商品图 + 名称 + 价格
            Row {
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(ThemeColors.background)
                ) {
                    // A blank or missing URL shows the info icon instead of loading an image.
                    if (!imageUrl.isNullOrBlank()) {
                        AsyncImage(
                            model = resolveImageUrl(imageUrl),
                            contentDescription = speciesName,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Icon(
                                Icons.Outlined.Info,
                                contentDescription = speciesName,
                                modifier = Modifier.size(28.dp),
                                tint = ThemeColors.primary
                            )
                        }
                    }
                    // The type badge is placed after the image, so it is drawn over the image's
                    // top-left corner.
                    Surface(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(4.dp),
                        shape = RoundedCornerShape(4.dp),
                        color = ThemeColors.badgeContainer
                    ) {
                        Text(
                            text = typeLabel,
                            color = ThemeColors.surface,
                            fontSize = 10.sp,
                            modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp)
                        )
                    }
                }
                Spacer(Modifier.width(14.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = speciesName,
                                color = ThemeColors.textPrimary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                            // A blank province is treated like a missing one and hides the whole
                            // location row.
                            val location = trade?.province?.takeIf { it.isNotBlank() }
                            if (location != null) {
                                Row(
                                    modifier = Modifier.padding(top = 4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // 位置图标
                                    Icon(
                                        painterResource(2131165334),
                                        contentDescription = null,
                                        modifier = Modifier.size(12.dp),
                                        tint = ThemeColors.textSecondary
                                    )
                                    Spacer(Modifier.width(2.dp))
                                    Text(
                                        text = location,
                                        color = ThemeColors.textSecondary,
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        }
                        Column(horizontalAlignment = Alignment.End) {
                            // The amount goes through formatPrice, so an amount that cannot be
                            // parsed, or a negative one, shows the pending text instead of a
                            // price.
                            Text(
                                text = formatPrice(order.amountText),
                                color = accentColor,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // Any non-null refundInfo adds the refund tag, whatever the order
                            // status.
                            if (order.refundInfo != null) {
                                Surface(
                                    modifier = Modifier.padding(top = 4.dp),
                                    shape = RoundedCornerShape(4.dp),
                                    color = ThemeColors.tagContainer
                                ) {
                                    Text(
                                        text = "退款",
                                        color = ThemeColors.error,
                                        fontSize = 10.sp,
                                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp)
                                    )
                                }
                            }
                        }
                    }
// 时间 + 取消按钮
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 2.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // First ten characters of createdAt. A shorter string is shown whole, and
                        // a null one hides the text.
                        val createdDate = order.createdAt?.take(10)
                        if (createdDate != null) {
                            Text(
                                text = createdDate,
                                modifier = Modifier.weight(1f),
                                color = ThemeColors.textHint,
                                fontSize = 11.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        } else {
                            // Takes the date's place so the cancel button stays at the end of the
                            // row.
                            Spacer(Modifier.weight(1f))
                        }
                        // Cancel appears for pending and pending_ship orders on buyer and seller
                        // cards alike, but only when onCancel is given.
                        if (showCancelButton && onCancel != null) {
                            TextButton(
                                onClick = { showCancelDialog = true },
                                modifier = Modifier
                                    .heightIn(min = 44.dp)
                                    .widthIn(min = 44.dp),
                                contentPadding = PaddingValues(horizontal = 4.dp, vertical = 0.dp)
                            ) {
                                Text(text = "取消", color = ThemeColors.textSecondary, fontSize = 12.sp)
                            }
                        }
                    }
                }
            }
// 底部：删除 / 确认收货
            if ((canDelete && onDelete != null) || showReceiveButton) {
                // The footer appears when delete is available or a receive button is due. Receive
                // is shown from the buyer flag and status alone, and on confirm onConfirmReceive
                // runs only if it was given.
                Spacer(Modifier.height(12.dp))
                HorizontalDivider(thickness = 0.5.dp, color = ThemeColors.divider.copy(alpha = 0.5f))
                Spacer(Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Finished orders (completed, cancelled, refunded, delivered) get delete only
                    // when onDelete is given. A delivered order on a buyer card therefore shows
                    // both delete and receive.
                    if (canDelete && onDelete != null) {
                        OutlinedButton(
                            onClick = { showDeleteDialog = true },
                            modifier = Modifier.heightIn(min = 48.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = ThemeColors.error),
                            border = BorderStroke(1.dp, ThemeColors.error.copy(alpha = 0.5f)),
                            contentPadding = PaddingValues(horizontal = 12.dp)
                        ) {
                            Text(text = s.delete, fontSize = 13.sp)
                        }
                    }
                    if (showReceiveButton) {
                        // The gap is added even when no delete button comes before it.
                        Spacer(Modifier.width(8.dp))
                        Button(
                            onClick = { showReceiveDialog = true },
                            modifier = Modifier.heightIn(min = 48.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primary),
                            contentPadding = PaddingValues(horizontal = 14.dp)
                        ) {
                            Text(text = "确认收货", fontSize = 13.sp)
                        }
                    }
                }
            }
            // Shipped orders get an extra note that repeats the order number with the shipped
            // text.
            if (statusKey == "shipped") {
                Spacer(Modifier.height(8.dp))
                Surface(shape = RoundedCornerShape(8.dp), color = ThemeColors.tagContainer) {
                    Text(
                        text = s.orderNumber + " #" + order.id + " · 已发货",
                        color = ThemeColors.textSecondary,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp)
                    )
                }
            }
        }
    }

// 对话框
    if (showReceiveDialog) {
        // Confirm closes the dialog first and then calls onConfirmReceive, if one was given.
        // Dismissing only closes it.
        ConfirmDialog(
            title = "确认收货",
            message = "请确认已收到订单 #" + order.id + " 的商品。确认后将按平台规则完成结算。",
            confirmText = "确认收货",
            onConfirm = {
                showReceiveDialog = false
                onConfirmReceive?.invoke()
            },
            onDismiss = { showReceiveDialog = false }
        )
    }
    if (showDeleteDialog) {
        // The message names the order id. Confirm closes the dialog and then calls onDelete, if
        // one was given.
        ConfirmDialog(
            title = "删除订单记录",
            message = "确定删除订单 #" + order.id + " 的记录吗？此操作无法恢复。",
            confirmText = s.delete,
            onConfirm = {
                showDeleteDialog = false
                onDelete?.invoke()
            },
            onDismiss = { showDeleteDialog = false }
        )
    }
    if (showCancelDialog) {
        // Cancel uses a plain AlertDialog rather than ConfirmDialog. Confirm closes it and then
        // calls onCancel; outside taps and "取消" only close it.
        AlertDialog(
            onDismissRequest = { showCancelDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showCancelDialog = false
                    onCancel?.invoke()
                }) {
                    Text(text = "确定", color = ThemeColors.error)
                }
            },
            dismissButton = {
                TextButton(onClick = { showCancelDialog = false }) {
                    Text(text = "取消", color = ThemeColors.textSecondary)
                }
            },
            title = {
                Text(
                    text = s.cancelOrderTitle,
                    color = ThemeColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            },
            text = {
                Text(text = "确定要取消该订单吗？", color = ThemeColors.textSecondary, fontSize = 14.sp)
            },
            shape = RoundedCornerShape(16.dp),
            containerColor = ThemeColors.surface
        )
    }
}

/** 商品分组卡片：同一商品的订单合并为一组，点击展开 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderGroupCard(
    order: TransactionItem,
    count: Int,
    expanded: Boolean,
    isSelectionMode: Boolean = false,
    isSelected: Boolean = false,
    selectable: Boolean = false,
    onToggleExpand: () -> Unit,
    onToggleSelect: ((Boolean) -> Unit)? = null,
    onLongClick: () -> Unit,
) {
    val s = LocalStrings.current.strings
    val trade = order.tradeItem
    // Same type rule as OrderCard: the strain label only when productType contains the marker
    // text.
    val typeLabel = if (trade?.productType?.contains("菌株") == true) s.strainType else s.itemType
    // Unlike OrderCard there is no type prefix here. When both names are missing the text falls
    // back to unknownSpecies.
    val speciesName = when {
        !trade?.specimen?.chineseName.isNullOrBlank() -> trade!!.specimen!!.chineseName!!
        !trade?.specimen?.latinName.isNullOrBlank() -> trade!!.specimen!!.latinName!!
        else -> s.unknownSpecies
    }
    val imageUrl = trade?.specimen?.images?.firstOrNull()?.url

    // Long press always calls onLongClick, even in selection mode. A plain tap toggles selection
    // in selection mode and otherwise expands or collapses the group.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = onLongClick) {
                if (isSelectionMode) {
                    // In selection mode a group that is not selectable ignores taps: it neither
                    // selects nor expands.
                    if (selectable) onToggleSelect?.invoke(!isSelected)
                } else {
                    onToggleExpand()
                }
            },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        border = BorderStroke(1.dp, ThemeColors.surface)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isSelectionMode && selectable) {
                // The checkbox passes its new checked value, while the card tap passes the inverse
                // of isSelected, so both paths request the same change.
                Checkbox(checked = isSelected, onCheckedChange = { onToggleSelect?.invoke(it) })
            }
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(ThemeColors.background),
                contentAlignment = Alignment.Center
            ) {
                // There is no placeholder icon here: without an image the grey box stays empty.
                if (!imageUrl.isNullOrBlank()) {
                    AsyncImage(
                        model = resolveImageUrl(imageUrl),
                        contentDescription = speciesName,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = speciesName,
                    color = ThemeColors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(4.dp))
                // Example: for a count of 3 it reads "type · orderNumber × 3".
                Text(
                    text = "$typeLabel · ${s.orderNumber} × $count",
                    color = ThemeColors.textSecondary,
                    fontSize = 12.sp
                )
            }
            // The arrow only shows the expand state. It has no click handler; the card's tap does
            // the toggling.
            Icon(
                imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                tint = ThemeColors.textSecondary
            )
        }
    }
}

/* 价格格式化：无法解析或为负数时显示待核实 */
fun formatPrice(value: String?): String {
    // Trims, parses and rejects negatives. Null, blank, "abc" and "-1" all return the pending
    // text, while "0" is kept as a price.
    val amount = value?.trim()?.toBigDecimalOrNull()?.takeIf { it.signum() >= 0 }
        ?: return "金额待核实"
    // Two decimals, rounded half up: "12.345" gives "¥12.35" and "7" gives "¥7.00". toPlainString
    // avoids exponent form, so "1E+3" gives "¥1000.00".
    return "¥" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
}

// The screen's steps with its states handed in, as its pieces (ConfirmReceiptAction*, BatchDelete*,
// LoadOrders*, ...) call them; they do what loadOrders and runAction above do.
internal fun setBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

internal fun isSelectionMode(state: MutableState<Boolean>): Boolean = state.value

internal fun loadOrders(
    scope: CoroutineScope, isLoading: MutableState<Boolean>, isLoadingMore: MutableState<Boolean>,
    currentPage: MutableIntState, hasMore: MutableState<Boolean>, orders: MutableState<List<TransactionItem>>,
    loadErrorMsg: MutableState<in String>, loadToken: MutableIntState, tabIndex: MutableIntState,
    tradeRepository: TradeRepository, s: TextProvider, page: Int = 1, reset: Boolean = true,
) {
    // A reset clears the list, the error text and the paging state at once and shows the full
    // spinner. This happens even when the requested page is not 1.
    if (reset) {
        isLoading.value = true
        isLoadingMore.value = false
        currentPage.intValue = 1
        hasMore.value = true
        orders.value = emptyList()
        loadErrorMsg.value = ""
    } else {
        // Load-more is dropped, not queued, while a reset or another load-more is running.
        if (isLoadingMore.value || isLoading.value) return
        isLoadingMore.value = true
    }
    // Bumped on both paths. A reset started while a load-more is in progress therefore makes that
    // load-more's reply stale.
    loadToken.intValue += 1
    val token = loadToken.intValue
    // The tab is captured now. A reply for a tab the user has since left is discarded even when no
    // newer load started.
    val requestTab = tabIndex.intValue
    // On the main thread: under the test rule the composition's scope would resume the reply on
    // OkHttp's thread, and the list at times never showed it.
    scope.launch(Dispatchers.Main.immediate) {
        try {
            // Any tab index other than 1 asks for buy orders.
            val type = if (requestTab == 1) "sell" else "buy"
            val result = tradeRepository.getMyTransactionsPage(type = type, page = page)
            // 已切换 tab 或发起了新请求，丢弃过期结果
            if (token != loadToken.intValue || requestTab != tabIndex.intValue) return@launch
            // A stale reply returns early. The finally block still runs, but its own check leaves
            // the loading flags to the newer request.
            result.onSuccess { pageResult ->
                val merged = if (reset) pageResult.items else orders.value + pageResult.items
                // distinctBy keeps the first copy of each id. Example: ids 1 to 20 already loaded
                // plus a second page returning 20 to 39 gives 1 to 39, with 20 listed once.
                orders.value = merged.distinctBy { it.id }
                // A page of 20 or more items leaves hasMore true. A page of 19 or fewer, including
                // an empty page, ends paging.
                hasMore.value = pageResult.items.size >= 20
                // The page number advances only on success, so a failed load-more can be asked for
                // again with the same page.
                currentPage.intValue = page
                loadErrorMsg.value = ""
            }.onFailure { e ->
                Timber.e(e, "加载订单失败 tab=%d page=%d", requestTab, page)
                // The failure text is the exception message, or the generic load-failed text when
                // it has none. The orders are left as they were, which after a reset is an empty
                // list, so the error view shows.
                loadErrorMsg.value = e.message ?: s.loadFailed
            }
        } catch (e: Exception) {
            // Exceptions thrown by the call, rather than returned as a failure Result, land here.
            // The message is written only when the request is still the current one.
            Timber.e(e, "加载订单异常 tab=%d page=%d", requestTab, page)
            if (token == loadToken.intValue && requestTab == tabIndex.intValue) {
                loadErrorMsg.value = e.message ?: s.loadFailed
            }
        } finally {
            // Only the current request clears the loading flags. An outdated request leaves them
            // to the load that replaced it.
            if (token == loadToken.intValue && requestTab == tabIndex.intValue) {
                isLoading.value = false
                isLoadingMore.value = false
            }
        }
    }
}

/**
 * Always a reset load of page 1 for the tab that is current when it is called.
 */
internal fun refreshOrders(
    scope: CoroutineScope, isLoading: MutableState<Boolean>, isLoadingMore: MutableState<Boolean>,
    currentPage: MutableIntState, hasMore: MutableState<Boolean>, orders: MutableState<List<TransactionItem>>,
    loadErrorMsg: MutableState<in String>, loadToken: MutableIntState, tabIndex: MutableIntState,
    tradeRepository: TradeRepository, s: TextProvider,
) = loadOrders(scope, isLoading, isLoadingMore, currentPage, hasMore, orders, loadErrorMsg, loadToken, tabIndex, tradeRepository, s)

/** One order action at a time: a tap while one runs is dropped; success shows its message and reloads. */
internal fun launchGuarded(
    scope: CoroutineScope, actionInFlight: MutableState<Boolean>, s: TextProvider, snackMsg: MutableState<in String>,
    isLoading: MutableState<Boolean>, isLoadingMore: MutableState<Boolean>, currentPage: MutableIntState,
    hasMore: MutableState<Boolean>, orders: MutableState<List<TransactionItem>>, loadErrorMsg: MutableState<in String>,
    loadToken: MutableIntState, tabIndex: MutableIntState, tradeRepository: TradeRepository,
    successMessage: String, action: suspend () -> Result<*>,
) {
    // The check and the set both happen before the coroutine is launched, so a second call made
    // before the coroutine starts is already dropped.
    if (actionInFlight.value) return
    actionInFlight.value = true
    // This function never clears actionInFlight itself. The state goes to runOrderActionCoroutine
    // together with the action, the success text and the load states.
    scope.launch {
        runOrderActionCoroutine(action, s, successMessage, snackMsg, scope, isLoading, isLoadingMore, currentPage,
            hasMore, orders, loadErrorMsg, loadToken, tabIndex, tradeRepository, actionInFlight)
    }
}
