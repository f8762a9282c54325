/*
 * Shows the shopping cart. It loads the items once, lets each row be checked, opened or removed,
 * and prices the checkout from the checked rows, or from every row when none is checked. Selection
 * is a set of cart-item ids kept beside the list, so stale ids simply match nothing. Messages from
 * row actions go through snackbarMsg, which an effect turns into a snackbar and then clears.
 * reloadCart sets the loading flags before launching LoadCartCoroutine, so the screen shows
 * loading at once.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.model.CartItem
import app.text.LocalStrings
import app.text.TextProvider
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared colours for price text and checked rows in the cart pieces.
 */
internal val PriceColor = ThemeColors.priceColor
internal val CheckedColor = ThemeColors.Primary

/** 购物车：列出、移除、勾选商品，结算所选（未选时结算全部）。 */
@Composable
fun TradeListScreen(navController: NavController) {
    val s = LocalStrings.current.strings
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val cartItems = remember { mutableStateOf(emptyList<CartItem>()) }
    // Holds CartItem ids, not list positions, so a reload that reorders the items keeps the right
    // rows checked.
    val selectedItems = remember { mutableStateOf(emptySet<Int>()) }
    val errorMsg = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(true) }
    val snackbarMsg = remember { mutableStateOf("") }
    // The initial load runs once when the screen first appears.
    LaunchedEffect(Unit) { CartRefreshAction(scope, isLoading, errorMsg, s, cartItems, selectedItems)() }
    // Keyed on the message text. Clearing it after the snackbar closes lets the same message
    // trigger again later.
    LaunchedEffect(snackbarMsg.value) {
        if (snackbarMsg.value.isNotEmpty()) {
            snackbarHostState.showSnackbar(snackbarMsg.value)
            snackbarMsg.value = ""
        }
    }
    // Checked ids that no longer match a cart item are ignored. With ids 1, 2 and 3 in the cart,
    // checking {2} checks out one item, while checking nothing checks out all three.
    val checkoutItems = cartItems.value.filter { it.id in selectedItems.value }.ifEmpty { cartItems.value }
    // Items without a tradeItem add nothing. Each price is turned into a BigDecimal by
    // parseItemPrice and summed from zero, then shown rounded half-up to two places, so 12.345
    // shows as "12.35".
    val total = checkoutItems.mapNotNull { it.tradeItem }.fold(BigDecimal.ZERO) { sum, item -> sum + parseItemPrice(item) }

    Scaffold(
        topBar = { TopBar(title = s.getLabelCart(), onBackClick = { navController.popBackStack() }) },
        bottomBar = {
            CheckoutBarContent(s, cartItems, selectedItems, total.setScale(2, RoundingMode.HALF_UP).toPlainString(), selectedItems.value.isNotEmpty(), checkoutItems, navController, checkoutItems.size)()
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // The error line and the empty note can both show at once, since the empty note
            // depends only on loading having ended with no items.
            if (errorMsg.value.isNotEmpty()) item { Text(errorMsg.value, Modifier.padding(16.dp), color = ThemeColors.Error) }
            // Hidden while loading, so an empty list on first start does not flash the empty text.
            if (!isLoading.value && cartItems.value.isEmpty()) item { Text(s.getCartEmpty(), Modifier.padding(16.dp)) }
            val list = cartItems.value
            val row = TradeItemListContent(list, selectedItems, scope, s, snackbarMsg, isLoading, errorMsg, cartItems, navController)
            // Rows are keyed through ItemIndexKeyLookup, so each row keeps its state when items
            // move. The row content from TradeItemListContent is a composable lambda, called
            // directly with the current composer.
            items(list.size, key = ItemIndexKeyLookup(list) as (Int) -> Any, contentType = ItemContentTypeLambda(list)) { index -> row(this, index, currentComposer, 0) }
        }
    }
}

/** One cart row: its check box, the item (a tap opens its listing) and the remove button. */
@Composable
internal fun CartItemCard(item: CartItem, selected: Boolean, onToggle: () -> Unit, onRemove: () -> Unit, onOpen: () -> Unit) {
    // The middle box takes all remaining width, so the check box and the delete button keep their
    // natural size at each end.
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(selected, { onToggle() })
        Box(Modifier.weight(1f).clickable(onClick = onOpen)) { CartItemContent(item)() }
        TextButton(onClick = onRemove) { Text(LocalStrings.current.strings.delete()) }
    }
}

/** The key of a cart row: its cart item's id. */
internal object OrderKeySelector : (Any?) -> Any? {
    /**
     * Throws ClassCastException when given anything other than a CartItem.
     */
    override fun invoke(item: Any?): Any? = (item as CartItem).id
}

/** Loads the cart again, keeping only the selections that are still in it. */
fun reloadCart(
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    errorMsg: MutableState<String>,
    s: TextProvider,
    cartItems: MutableState<List<CartItem>>,
    selectedItems: MutableState<Set<Int>>,
) {
    // Both flags change before the coroutine starts, so the next frame already shows loading with
    // no old error.
    isLoading.value = true
    errorMsg.value = ""
    scope.launch { LoadCartCoroutine(s, cartItems, selectedItems, errorMsg, isLoading)() }
}

/** The checkout button's label with the number of items it will order. */
@Composable
fun RowScope.reconcilePayShipStatusText(s: TextProvider, count: Int) {
    // The text content from CheckoutButtonTextLambda is invoked directly in this Row scope.
    CheckoutButtonTextLambda(s, count)(this, currentComposer, 0)
}
