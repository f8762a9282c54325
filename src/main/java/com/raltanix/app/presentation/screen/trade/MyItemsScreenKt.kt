/*
 * Shows the user's own trade listings as a Compose screen whose state lives in remembered holders
 * created in MyItemsScreen and passed by reference to helper actions, which change them directly.
 * On entry the screen styles the status bar, then starts a first load through refreshItems.
 * isLoading starts true, so the spinner is the first body drawn. The Scaffold body picks one view
 * in a fixed order: spinner, error with retry, empty state, or the list. The edit callback given
 * to the list content fills the edit holders and raises showEditDialog; each dialog appears only
 * while its flag and its selected item or id are both set, and text written to snackbarMsg is
 * shown once and then cleared.
 */
package com.raltanix.app.presentation.screen.trade

import android.app.Activity
import android.content.Context
import android.view.Window
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import coil.compose.AsyncImage
import app.model.TradeItem
import app.text.AppStrings
import app.text.LocalStrings.LocalAppStrings as LocalTextProvider
import util.resolveImageUrl
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.Dimens
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * These top-level vals are read once, when the file's properties initialise; if ThemeColors values
 * change later, these copies keep the first values.
 */
private val titleColor = ThemeColors.textPrimary
private val subtitleColor = ThemeColors.textSecondary
internal val priceColor = ThemeColors.price
internal val progressColor = ThemeColors.primary
internal val errorColor = ThemeColors.error

/**
 * isLoading is set to true synchronously, before the coroutine starts, so the next recomposition
 * swaps the body for the full-screen spinner. The loader is built with false as its first argument
 * and invoked inside scope; with the screen's rememberCoroutineScope it is cancelled if the screen
 * leaves composition. isRefreshing is only handed on, not changed here.
 */
fun refreshItems(scope: CoroutineScope, isRefreshing: MutableState<Boolean>, isLoading: MutableState<Boolean>, strings: AppStrings, items: MutableState<List<TradeItem>>, currentPage: MutableIntState, hasMore: MutableState<Boolean>, errorMsg: MutableState<String>) {
    isLoading.value = true
    scope.launch {
        LoadItemsContinuation(false, strings, items, currentPage, hasMore, errorMsg, isLoading, isRefreshing)()
    }
}

/**
 * Drops every item whose id equals id, so duplicates all go and an unknown id leaves the list as
 * it was; the success message is set either way. Assigning a new list instead of mutating the old
 * one is what lets Compose see the change.
 */
fun removeItemById(strings: AppStrings, items: MutableState<List<TradeItem>>, snackbarMsg: MutableState<String>, id: Int) {
    items.value = items.value.filter { it.id != id }
    snackbarMsg.value = strings.deleteSuccess
}

/**
 * 我的商品页：顶部栏 + 商品列表，以及删除 / 编辑 / 上下架对话框
 */
@Composable
fun MyItemsScreen(navController: NavController) {
    val strings = LocalTextProvider.current.strings
    val context: Context = LocalContext.current
    // Keyed on Unit, so the window is styled once when the screen enters composition, not on each
    // recomposition. The safe cast yields null when the context is not an Activity itself, and
    // then nothing is styled. onDispose restores nothing, so these settings remain after the
    // screen leaves.
    DisposableEffect(Unit) {
        val activity = context as? Activity
        if (activity != null) {
            // 状态栏颜色与深色状态栏图标
            val window: Window = activity.window
            window.statusBarColor = ThemeColors.statusBar.toArgb()
            // True asks the system for dark status bar icons, which suits a light statusBar
            // colour.
            WindowCompat.getInsetsController(window, activity.window.decorView).isAppearanceLightStatusBars = true
        }
        onDispose { }
    }

    // Each holder is kept by remember, so it survives recomposition but not a configuration change
    // or leaving the screen. They are passed by reference to the list content, dialogs and
    // actions, which read and write them; currentPage starts at 1.
    val items = remember { mutableStateOf<List<TradeItem>>(emptyList()) }
    val isLoading = remember { mutableStateOf(true) }
    val isRefreshing = remember { mutableStateOf(false) }
    val errorMsg = remember { mutableStateOf("") }
    val snackbarMsg = remember { mutableStateOf("") }
    val hasMore = remember { mutableStateOf(false) }
    val currentPage = remember { mutableIntStateOf(1) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val deleteItemId = remember { mutableStateOf<Int?>(null) }
    val isDeleting = remember { mutableStateOf(false) }
    val showEditDialog = remember { mutableStateOf(false) }
    val editingItem = remember { mutableStateOf<TradeItem?>(null) }
    val editPrice = remember { mutableStateOf("") }
    val editQuantity = remember { mutableStateOf("") }
    val editDescription = remember { mutableStateOf("") }
    val editLoading = remember { mutableStateOf(false) }
    val showOffshelfDialog = remember { mutableStateOf(false) }
    val offshelItem = remember { mutableStateOf<TradeItem?>(null) }
    val statusLoading = remember { mutableStateOf(false) }
    val isLoadingMore = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val s = strings

    // ── 初始加载 ──
    LaunchedEffect(Unit) {
        // Runs once on entry; refreshItems launches its own coroutine in scope, so this effect
        // returns at once.
        refreshItems(scope, isRefreshing, isLoading, s, items, currentPage, hasMore, errorMsg)
    }

    // ── Snackbar 显示 ──
    LaunchedEffect(snackbarMsg.value) {
        // Keyed on the message: a new value cancels a snackbar still showing and restarts with the
        // new text. showSnackbar suspends until the snackbar is dismissed; clearing the value then
        // changes the key again, that run stops at this blank check, and the same text can later
        // be shown again.
        if (snackbarMsg.value.isNotBlank()) {
            snackbarHostState.showSnackbar(snackbarMsg.value)
            snackbarMsg.value = ""
        }
    }

    // ── 删除确认对话框 ──
    if (showDeleteDialog.value && deleteItemId.value != null) {
        // Needs both the flag and a selected id. An outside tap only lowers the flag and keeps the
        // id, while Cancel clears both; either way the dialog goes away. Both buttons are disabled
        // while isDeleting is true.
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = { DeleteItemAction(deleteItemId, isDeleting, showDeleteDialog, items, snackbarMsg, s, scope)() },
                    enabled = !isDeleting.value,
                ) {
                    Text(s.delete)
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showDeleteDialog.value = false
                        deleteItemId.value = null
                    },
                    enabled = !isDeleting.value,
                ) {
                    Text(s.cancel)
                }
            },
            title = { Text(s.deleteItemTitle, fontWeight = FontWeight.Bold) },
            text = { Text(s.deleteItemConfirm) },
        )
    }

    // ── 编辑对话框 ──
    if (showEditDialog.value && editingItem.value != null) {
        // Outside taps and back are ignored while editLoading is true, so the dialog stays until
        // that flag is cleared.
        Dialog(onDismissRequest = { if (!editLoading.value) showEditDialog.value = false }) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.cardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                border = BorderStroke(1.dp, ThemeColors.cardBackground),
            ) {
                // The form is built from the edit field holders plus the list, paging and message
                // holders and invoked at once as the card's content; it is rebuilt whenever this
                // block recomposes.
                TradeEditFormCard(
                    currentPage, editPrice, editQuantity, editDescription, showEditDialog, editLoading,
                    editingItem, snackbarMsg, isRefreshing, isLoading, items, hasMore, errorMsg, s, scope,
                )()
            }
        }
    }

    // ── 上架 / 下架确认对话框 ──
    if (showOffshelfDialog.value && offshelItem.value != null) {
        // The !! cannot fail because the enclosing if checked the value. Only the exact status
        // "active" counts as on shelf; any other status, null included, makes the dialog offer
        // putting the item back on shelf. The value is read at composition and handed to the
        // action, so the action gets the same direction the labels show.
        val isCurrentlyActive = offshelItem.value!!.status == "active"
        AlertDialog(
            onDismissRequest = { if (!statusLoading.value) showOffshelfDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        OffshelfCheckAction(
                            currentPage, statusLoading, offshelItem, snackbarMsg, isRefreshing, isLoading,
                            items, hasMore, errorMsg, showOffshelfDialog, s, scope, isCurrentlyActive,
                        )()
                    },
                    enabled = !statusLoading.value,
                ) {
                    // While the status request runs, a 16dp spinner replaces the label, and both
                    // buttons are disabled.
                    if (statusLoading.value) {
                        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                    } else {
                        Text(if (isCurrentlyActive) s.offshelf else s.onshelf)
                    }
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showOffshelfDialog.value = false },
                    enabled = !statusLoading.value,
                ) {
                    Text(s.cancel)
                }
            },
            title = {
                Text(if (isCurrentlyActive) "确认下架" else "确认上架", fontWeight = FontWeight.Bold)
            },
            text = { Text(if (isCurrentlyActive) s.offshelfConfirmMessage else s.onshelfConfirmMessage) },
        )
    }

    // The body branches in fixed priority: loading, then a non-empty errorMsg, then an empty list,
    // then the list. So isLoading true hides everything, and a leftover errorMsg hides the list
    // even when items is not empty.
    Scaffold(
        topBar = {
            TopBar(
                title = s.myItemsTitle,
                onBack = { navController.popBackStack() },
                actions = {
                    TextButton(onClick = { NavigateToCreateTrade(navController)() }) {
                        Text(s.publishItem)
                    }
                },
            )
        },
        snackbarHost = { AppSnackbarHost(hostState = snackbarHostState) },
        containerColor = ThemeColors.background,
    ) { paddingValues ->
        if (isLoading.value) {
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = ThemeColors.primary)
            }
        } else if (errorMsg.value.isNotEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(errorMsg.value, color = ThemeColors.error)
                    Spacer(modifier = Modifier.height(8.dp))
                    // refreshItems sets isLoading at once, so the spinner replaces this error view
                    // right away; errorMsg is not cleared here, but the loading branch is checked
                    // first.
                    TextButton(onClick = {
                        refreshItems(scope, isRefreshing, isLoading, s, items, currentPage, hasMore, errorMsg)
                    }) {
                        Text(s.retry)
                    }
                }
            }
        } else if (items.value.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("\ud83d\udce6", fontSize = 52.sp)
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(s.noItems, color = subtitleColor, fontSize = 15.sp)
                    Spacer(modifier = Modifier.height(8.dp))
                    TextButton(onClick = { NavigateToCreateTrade(navController)() }) {
                        Text(s.publishItem)
                    }
                }
            }
        } else {
            Box(modifier = Modifier.fillMaxSize()) {
                // Scaffold padding goes into contentPadding rather than a modifier, so items
                // scroll under the bars while the first and last items can still rest clear of
                // them; with a 64dp top bar the first item starts 76dp down.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = 12.dp,
                        top = paddingValues.calculateTopPadding() + 12.dp,
                        end = 12.dp,
                        bottom = paddingValues.calculateBottomPadding() + Dimens.bottomSpacing,
                    ),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The list content is built with the screen's holders and then applied to this
                    // LazyListScope through (this) to emit the rows. The trailing lambda is the
                    // edit callback: it copies the item into the edit holders before raising
                    // showEditDialog, since the dialog is drawn only while editingItem is also
                    // set.
                    TradeListContent2(
                        items, navController, offshelItem, showOffshelfDialog, deleteItemId, showDeleteDialog,
                        isLoadingMore, hasMore, scope, isLoading, currentPage, s, snackbarMsg,
                        { item ->
                            editingItem.value = item
                            editPrice.value = item.priceAmount.orEmpty()
                            // A missing quantity is prefilled as "1" here, while ItemCard shows a
                            // missing quantity as 0.
                            editQuantity.value = (item.quantity ?: 1).toString()
                            editDescription.value = item.description.orEmpty()
                            showEditDialog.value = true
                        },
                    )(this)
                }
                // Drawn over the list as a later child of the Box, and only present in this
                // branch; while isLoading is true the whole list is replaced by the centred
                // spinner instead.
                if (isRefreshing.value) {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(top = paddingValues.calculateTopPadding()),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            color = ThemeColors.primary,
                            strokeWidth = 3.dp,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders one listing as a clickable card: a 72dp thumbnail with a status badge, then name,
 * province, price and quantity, then a column of actions. The card and the three action buttons
 * each call their own callback; a button takes the tap itself, so tapping it does not also fire
 * onClick.
 */
@Composable
fun ItemCard(
    item: TradeItem,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onOffshelf: () -> Unit,
    onDelete: () -> Unit,
) {
    val s = LocalTextProvider.current.strings
    // The name falls back in order: non-blank chineseName, then non-blank latinName, then the
    // unknown-species text. With chineseName "" and latinName "Amanita muscaria" the card shows
    // "Amanita muscaria"; with no specimen at all it shows the fallback text.
    val specie = item.specimen
    val speciesName = specie?.chineseName?.takeIf { it.isNotBlank() }
        ?: specie?.latinName?.takeIf { it.isNotBlank() }
        ?: s.unknownSpecies
    // Only the first image is used; a missing specimen, a null image list or an empty one all give
    // null, which leads to the placeholder below.
    val imageUrl = specie?.images?.firstOrNull()?.url
    // Same rule as the shelf dialog: only the exact status "active" counts as on shelf.
    val isActive = item.status == "active"

    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        border = BorderStroke(1.dp, ThemeColors.cardBackground),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(ThemeColors.cardBackground),
            ) {
                // A null or blank url shows placeholder text and loads nothing; otherwise the url
                // goes through resolveImageUrl before AsyncImage loads it.
                if (!imageUrl.isNullOrBlank()) {
                    AsyncImage(
                        model = resolveImageUrl(imageUrl),
                        contentDescription = speciesName,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text("\ud83c\udf44", fontSize = 28.sp)
                    }
                }
                // Declared after the image, so the Box draws the badge on top of it, pinned to the
                // top-left corner with a 4dp inset.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(4.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(ThemeColors.badgeBackground)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                ) {
                    Text(
                        if (isActive) s.statusOnShelf else s.statusOffShelf,
                        color = ThemeColors.badgeText,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    speciesName,
                    color = titleColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The province line is left out when null or blank, and the price row moves up.
                item.province?.takeIf { it.isNotBlank() }?.let {
                    Text(it, modifier = Modifier.padding(top = 2.dp), color = subtitleColor, fontSize = 12.sp)
                }
                Spacer(modifier = Modifier.height(6.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Two decimals in the default locale, so a price of 12.5 reads ¥12.50, and
                    // locales with a comma separator print ¥12,50.
                    Text(
                        "¥${String.format("%.2f", item.price)}",
                        color = priceColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // A null quantity is shown as 0.
                    Text("${s.quantityLabel} ${item.quantity ?: 0}", color = subtitleColor, fontSize = 12.sp)
                }
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                IconButton(onClick = onEdit, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Default.Edit, contentDescription = s.edit)
                }
                // Kept to 24dp high with no vertical padding so it sits between the two 32dp icon
                // buttons; its label follows the same active rule as the badge but names the
                // opposite action.
                TextButton(
                    onClick = onOffshelf,
                    modifier = Modifier.height(24.dp),
                    contentPadding = PaddingValues(horizontal = 4.dp, vertical = 0.dp),
                ) {
                    Text(if (isActive) s.offshelf else s.onshelf, fontSize = 12.sp)
                }
                IconButton(onClick = onDelete, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Default.Delete, contentDescription = s.delete)
                }
            }
        }
    }
}
