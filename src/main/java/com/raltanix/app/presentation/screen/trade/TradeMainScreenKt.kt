/*
 * Renders the trade area: a header with two tab chips, shortcut icons and a search field, then
 * either a two-column grid of sale listings or a list of wanted posts, chosen by the shared
 * TradeViewModel's pageIndex. Every composable reads its state from that one view model: loading
 * flags, error text, cached lists, search query and the pending-ship count. Typing in the search
 * field cancels and relaunches the view model's orders and after-sales jobs. Both tabs turn scroll
 * position into paged loading through snapshotFlow collectors. Resuming the screen calls
 * vm.refresh(). formatPrice turns a decimal string, or a Double fallback, into a two-decimal
 * label.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.ShoppingBag
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.raltanix.app.R
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.LocalStrings
import app.model.TradeItem
import app.model.WantedItem
import util.imageModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch

/**
 * Stateless search box: the caller owns the text, and each edit, including the clear button's
 * empty string, goes back through onValueChange. An empty placeholder falls back to the
 * labelPriceAll string. Focused and unfocused colors are set to the same values, so the field
 * looks the same with or without focus.
 */
@Composable
fun SearchTextField(
    value: String,
    placeholder: String = "",
    onValueChange: (String) -> Unit
) {
    val s = LocalStrings.current.strings
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        textStyle = LocalTextStyle.current.copy(fontSize = 14.sp),
        placeholder = { Text(placeholder.ifEmpty { s.labelPriceAll }, fontSize = 14.sp) },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        trailingIcon = {
            if (value.isNotEmpty()) {
                // Shown only while there is text. Clearing sends "" through the same callback
                // instead of touching local state, so whatever the caller does on a new query also
                // runs for the cleared one.
                IconButton(onClick = { onValueChange("") }, modifier = Modifier.size(48.dp)) {
                    Icon(Icons.Default.Close, contentDescription = s.clear)
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        singleLine = true,
        shape = RoundedCornerShape(10.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = ThemeColors.TextPrimary,
            unfocusedTextColor = ThemeColors.TextPrimary,
            focusedContainerColor = ThemeColors.CardBackground,
            unfocusedContainerColor = ThemeColors.CardBackground,
            disabledContainerColor = ThemeColors.CardBackground,
            focusedBorderColor = ThemeColors.Outline,
            unfocusedBorderColor = ThemeColors.Outline,
            disabledBorderColor = ThemeColors.Outline
        )
    )
}

/**
 * Square-image card for one sale listing, with a species tag over the top-left corner and a price
 * tag over the bottom-right. Below the image it shows the product name and an optional row with
 * province and `gener`.
 */
@Composable
fun TradeCard(
    trade: TradeItem,
    onClick: () -> Unit
) {
    val s = LocalStrings.current.strings
    // Takes the first non-blank value from chineseName, latinName and productTypeValue, then the
    // default label. For example, a chineseName of "" with a latinName of "Abc" yields "Abc", and
    // null or blank everywhere yields defaultProductLabel.
    val productName = trade.specimen?.chineseName.takeIf { !it.isNullOrBlank() }
        ?: trade.specimen?.latinName.takeIf { !it.isNullOrBlank() }
        ?: trade.productTypeValue.takeIf { !it.isNullOrBlank() }
        ?: s.defaultProductLabel

    val priceFormatted = formatPrice(amount = trade.priceAmountValue, fallback = trade.priceAsDouble).let { "\u00A5$it" }
    // Only the first image of the specimen is shown; a missing specimen, an empty list or a null
    // url all lead to the placeholder branch below.
    val photo = trade.specimen?.images?.firstOrNull()?.url
    // Unlike productName, this tag never falls back to the specimen names: a blank or null
    // productTypeValue shows the labelSpecies text.
    val species = trade.productTypeValue?.takeIf { it.isNotBlank() } ?: s.labelSpecies

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column {
            // aspectRatio(1f) makes the image box as tall as the card is wide, so both columns of
            // the grid line up regardless of the source image size.
            Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
                // A blank url is treated like a missing one, so AsyncImage is never handed an
                // empty model.
                if (!photo.isNullOrBlank()) {
                    AsyncImage(
                        model = imageModel(photo),
                        contentDescription = productName,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Box(
                        modifier = Modifier.fillMaxSize().background(ThemeColors.ImagePlaceholder),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Image,
                            contentDescription = s.noImage,
                            tint = ThemeColors.Primary,
                            modifier = Modifier.size(40.dp)
                        )
                    }
                }
                // Drawn after the image inside the same Box, so the tag paints on top of it. The
                // outer padding sets the offset from the corner, and the inner padding sets the
                // tag's own inset.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(ThemeColors.TagBackground)
                        .padding(horizontal = 7.dp, vertical = 3.dp)
                ) {
                    Text(species, color = ThemeColors.OnPrimary, fontSize = 10.sp, fontWeight = FontWeight.Medium)
                }
                // Price tag pinned to the opposite corner, with the same padding scheme as the
                // species tag.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(ThemeColors.Price)
                        .padding(horizontal = 7.dp, vertical = 3.dp)
                ) {
                    Text(
                        priceFormatted,
                        color = ThemeColors.OnPrimary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp)) {
                Text(
                    productName,
                    color = ThemeColors.TextPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // A blank province is normalised to "", so the check below only has to look at
                // blank strings.
                val loc = trade.province?.takeIf { it.isNotBlank() }.orEmpty()
                // Keeps at most the first ten characters of createdAt; a shorter string is kept
                // whole, and null becomes "".
                val gener = trade.createdAt?.take(10).orEmpty()
                // The whole row is omitted when both values are blank, which avoids an empty
                // 3dp-padded gap under the name.
                if (loc.isNotBlank() || gener.isNotBlank()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 3.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A blank province still renders as a single space so the weighted cell
                        // keeps its width and `gener` stays pushed to the right edge.
                        Text(
                            loc.ifBlank { " " },
                            modifier = Modifier.weight(1f),
                            color = ThemeColors.TextSecondary,
                            fontSize = 11.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // Without weight, `gener` takes only the width it needs and ellipsises
                        // nothing; the province text absorbs any shortage.
                        if (gener.isNotBlank()) Text(gener, color = ThemeColors.TextHint, fontSize = 10.sp, maxLines = 1)
                    }
                }
            }
        }
    }
}

/**
 * Sale tab body: a spinner while loading, an error panel with retry when loading failed and
 * nothing is cached, and otherwise the paged two-column grid. The branches are checked in that
 * order, so loading hides even a stale error.
 */
@Composable
fun SaleTabContent(navController: NavController, vm: TradeViewModel) {
    val s = LocalStrings.current.strings
    val gridState = rememberLazyGridState()

    // snapshotFlow emits the last visible index and the item count when either changes;
    // GridLoadMoreCollector asks for the next page once the grid nears its end.
    LaunchedEffect(gridState) {
        // The index is -1 when nothing is laid out yet. snapshotFlow emits only when the pair
        // changes, so scrolling within the same visible range sends nothing new.
        snapshotFlow { (gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) to gridState.layoutInfo.totalItemsCount }
            .collect(GridLoadMoreCollector(vm))
    }

    when {
        // While this branch is shown, the grid is not composed, so the collector above sees an
        // item count of 0 and -1 as the last index.
        vm.isOrdersLoading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = ThemeColors.Primary)
        }
        // The error panel needs both conditions: a failure with orders still cached falls through
        // to the grid, so old results stay visible.
        vm.ordersError.value != null && vm.getOrders().isEmpty() -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    imageVector = Icons.Outlined.ErrorOutline,
                    contentDescription = s.retry,
                    tint = ThemeColors.Alert,
                    modifier = Modifier.size(40.dp)
                )
                Spacer(Modifier.height(12.dp))
                Text(s.retry, color = ThemeColors.TextSecondary, fontSize = 15.sp)
                // The raw error text is shown only when it is non-blank and is capped at two
                // lines, under the generic retry label.
                vm.ordersError.value?.takeIf { it.isNotBlank() }?.let {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        it,
                        color = ThemeColors.TextHint,
                        fontSize = 12.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(Modifier.height(12.dp))
                // Retry reloads from the first page with the current search query, so a filtered
                // view stays filtered after retrying.
                TextButton(onClick = { vm.loadOrders(refresh = true, currentSearch = vm.getSearchQuery()) }) {
                    Text(s.labelRetry, color = ThemeColors.Primary)
                }
            }
        }
        else -> LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            state = gridState,
            contentPadding = PaddingValues(start = 10.dp, top = 16.dp, end = 10.dp, bottom = 96.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The empty-state item spans maxLineSpan, the full width of both columns, instead of
            // sitting in the left cell.
            if (!vm.isOrdersLoading && vm.getOrders().isEmpty()) {
                item(span = { GridItemSpan(maxLineSpan) }) { TradeGridItem(s, vm) }
            }
            // Each index draws from vm.getOrders() as read at composition time; the key and
            // content-type lambdas receive that same list.
            items(vm.getOrders().size, key = LazyItemKeyLambda(vm.getOrders()) as (Int) -> Any, contentType = IndexedContentTypeLambda(vm.getOrders())) { index ->
                TradeGridItemContent(vm.getOrders(), navController)(this, index, currentComposer, 0)
            }
            // The trailing progress item occupies a single cell, so it sits in the next free
            // column after the last order.
            if (vm.ordersLoadingMore.value) {
                item {
                    CircularProgressIndicator(color = ThemeColors.Primary)
                }
            }
        }
    }
}

/**
 * Top-level trade screen, owning the lifecycle hook, the header with tabs, shortcuts and search,
 * and the tab body switch. The view model comes from viewModel(), so it is scoped to the current
 * ViewModelStoreOwner and survives recomposition.
 */
@Composable
fun TradeMainScreen(
    navController: NavController,
    showBottomBar: Boolean = true
) {
    val vm: TradeViewModel = viewModel()
    val currentUserId = AuthManager.user?.id
    val s = LocalStrings.current.strings
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both the owner and vm, so a new owner or view model removes the old observer and
    // registers a fresh one.
    DisposableEffect(lifecycleOwner, vm) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) vm.refresh()
        }
        // A lifecycle that is already resumed replays ON_RESUME to a newly added observer, so
        // refresh runs once when the screen first appears and again after each return to the
        // foreground.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops a screen that has left composition from
        // refreshing on later resumes.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Tab order matters: index 0 is sale and index 1 is wanted, matching the
    // Storefront/ShoppingBag icon choice and the pageIndex switch below.
    val tabs = listOf(s.tradeTabSale, s.tradeTabWanted)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.ScreenBackground)
            .statusBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeColors.ScreenBackground)
                .padding(top = 16.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeColors.ScreenBackground)
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selection is derived from pageIndex on every recomposition; a tap only writes
                // the new index, and the chip colors and the tab body follow from that.
                tabs.forEachIndexed { index, title ->
                    val selected = index == vm.pageIndex.intValue
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50))
                            .background(if (selected) ThemeColors.CardBackground else ThemeColors.Outline)
                            .clickable { vm.pageIndex.intValue = index }
                            .padding(horizontal = 20.dp, vertical = 8.dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = if (index == 0) Icons.Outlined.Storefront else Icons.Outlined.ShoppingBag,
                                contentDescription = title,
                                tint = if (selected) ThemeColors.Primary else ThemeColors.TextSecondary,
                                modifier = Modifier.size(18.dp)
                            )
                            Text(
                                title,
                                color = if (selected) ThemeColors.Primary else ThemeColors.TextSecondary,
                                fontSize = 14.sp,
                                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                            )
                        }
                    }
                    // The spacer follows only the first chip, so the gap sits between the two tabs
                    // and not after the last one.
                    if (index == 0) Spacer(Modifier.width(10.dp))
                }
                // Takes all leftover width, pushing the shortcut icons to the right edge.
                Spacer(Modifier.weight(1f))
                Box(modifier = Modifier.size(36.dp)) {
                    IconButton(onClick = { navController.navigate("my_orders") }, modifier = Modifier.size(36.dp)) {
                        Icon(
                            painter = painterResource(R.drawable.ic_my_orders),
                            contentDescription = s.labelMyOrders,
                            tint = ThemeColors.Primary,
                            modifier = Modifier.size(22.dp)
                        )
                    }
                    // The badge overlays the top-right of the 36dp box, and zero or negative
                    // counts hide it completely.
                    if (vm.pendingShipCount.intValue > 0) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(14.dp)
                                .clip(CircleShape)
                                .background(ThemeColors.Alert),
                            contentAlignment = Alignment.Center
                        ) {
                            // Two digits would not fit a 14dp circle, so counts above nine
                            // collapse: 3 shows "3", and 12 shows "9+".
                            Text(
                                if (vm.pendingShipCount.intValue > 9) "9+" else vm.pendingShipCount.intValue.toString(),
                                color = ThemeColors.OnPrimary,
                                fontSize = 8.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
                ActionButtonContent(Icons.Outlined.Storefront, s.myItemsTitle, Color.Transparent, ThemeColors.Primary, com.raltanix.app.presentation.screen.profile.NavigateToMyItemsAction(navController), Modifier.size(36.dp))(currentComposer, 0)
                IconButton(onClick = { navController.navigate("cart") }, modifier = Modifier.size(36.dp)) {
                    Icon(
                        painter = painterResource(R.drawable.ic_cart),
                        contentDescription = s.labelCart,
                        tint = ThemeColors.Primary,
                        modifier = Modifier.size(22.dp)
                    )
                }
                IconButton(onClick = { navController.navigate("trade_export") }, modifier = Modifier.size(36.dp)) {
                    Icon(
                        painter = painterResource(R.drawable.ic_export),
                        contentDescription = s.labelExport,
                        tint = ThemeColors.Primary,
                        modifier = Modifier.size(22.dp)
                    )
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeColors.ScreenBackground)
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 6.dp)
            ) {
                // Each edit writes the query, then cancels the orders and after-sales jobs still
                // running for the previous text before launching new ones. They run in
                // viewModelScope, so they outlive this composition, and only the newest query's
                // work keeps going. Orders go through SearchTextDebounceCoroutine, while
                // after-sales reloads directly.
                SearchTextField(
                    value = vm.getSearchQuery(),
                    placeholder = s.searchPlaceholder,
                    onValueChange = { query ->
                        vm.searchQuery.value = query
                        // Restart both list searches with the new query
                        vm.ordersJob?.cancel()
                        vm.afterSalesJob?.cancel()
                        vm.ordersJob = vm.viewModelScope.launch { SearchTextDebounceCoroutine(query, vm)() }
                        vm.afterSalesJob = vm.viewModelScope.launch {
                            // Both lists restart from their first page with the new query; an
                            // empty query after clearing reloads the unfiltered lists.
                            vm.loadAfterSales(refresh = true, currentSearch = query)
                        }
                    }
                )
            }
        }
        // Only 0 and 1 are handled; any other pageIndex value renders no body under the header.
        when (vm.pageIndex.intValue) {
            0 -> SaleTabContent(navController, vm)
            // The weighted Box gives the wanted list the remaining height and lets the button
            // float over it; the list's 96dp bottom padding lets its last row scroll above the
            // button.
            1 -> Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                WantedTabContent(navController, vm)
                // launchSingleTop keeps repeated taps from stacking several create_wanted
                // destinations on the back stack.
                ExtendedFloatingActionButton(
                    text = { Text(s.publishWanted) },
                    icon = { Icon(Icons.Default.Add, contentDescription = null) },
                    onClick = { navController.navigate("create_wanted") { launchSingleTop = true } },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(16.dp)
                        .semantics { contentDescription = s.publishWanted },
                    containerColor = ThemeColors.Primary,
                    contentColor = ThemeColors.OnPrimary
                )
            }
        }
    }
}

/**
 * Row card for one wanted post: an icon tile, a title with an optional budget chip, an optional
 * species line, and a footer with quantity, optional region and a status chip.
 */
@Composable
fun OrderCard(
    item: WantedItem,
    onClick: () -> Unit = {}
) {
    val s = LocalStrings.current.strings
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(ThemeColors.CardBackground),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Outlined.ShoppingCart,
                    contentDescription = s.labelPriceAll,
                    tint = ThemeColors.Primary,
                    modifier = Modifier.size(24.dp)
                )
            }
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Falls back from title to speciesDesc to the placeholder string; a blank but
                    // non-null title is still shown as is.
                    Text(
                        item.title ?: item.speciesDesc ?: s.placeholder,
                        modifier = Modifier.weight(1f),
                        color = ThemeColors.TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The budget chip appears only when the numeric budget is non-null. Its text
                    // still prefers the raw budgetAmount string, and amt is used only when that
                    // string is missing or unparsable.
                    item.budgetAmountAsDouble?.let { amt ->
                        Spacer(Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .background(ThemeColors.ImagePlaceholder)
                                .padding(horizontal = 8.dp, vertical = 3.dp)
                        ) {
                            Text(
                                "\u00A5${formatPrice(amount = item.budgetAmount, fallback = amt)}",
                                color = ThemeColors.Price,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
                // The species line is skipped when title is null, because speciesDesc was already
                // used as the headline and would appear twice.
                if (!item.speciesDesc.isNullOrBlank() && item.title != null) {
                    Text(
                        item.speciesDesc,
                        modifier = Modifier.padding(top = 2.dp),
                        color = ThemeColors.TextSecondary,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(Modifier.height(6.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "${s.orderQty} ${item.quantity} ${s.orderUnit}",
                        color = ThemeColors.TextSecondary,
                        fontSize = 11.sp
                    )
                    item.region?.takeIf { it.isNotBlank() }?.let {
                        Text(" \u00B7 $it", color = ThemeColors.TextSecondary, fontSize = 11.sp)
                    }
                    Spacer(Modifier.width(8.dp))
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(ThemeColors.StatusBackground)
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                    ) {
                        // Only the exact string "active" counts as active; any other status,
                        // including null or a different case, shows the inactive label and the
                        // secondary color.
                        Text(
                            if (item.status == "active") s.wantedStatusActive else s.wantedStatusInactive,
                            color = if (item.status == "active") ThemeColors.Primary else ThemeColors.TextSecondary,
                            fontSize = 10.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wanted tab body, built on the same pattern as the sale tab but as a single-column list fed by
 * vm.afterSales, with its own loading, error and load-more flags.
 */
@Composable
fun WantedTabContent(navController: NavController, vm: TradeViewModel) {
    val s = LocalStrings.current.strings
    val listState = rememberLazyListState()
    // Same scroll trigger as the grid: emits the last visible index, or -1, together with the
    // total count, and leaves the decision to ListLoadMoreCollector.
    LaunchedEffect(listState) {
        snapshotFlow { (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) to listState.layoutInfo.totalItemsCount }
            .collect(ListLoadMoreCollector(vm))
    }
    when {
        // Loading takes priority over the error check, so a spinner shows even if an earlier
        // failure is still stored.
        vm.isAfterSalesLoading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = ThemeColors.Primary)
        }
        // As on the sale tab, an error with items still cached falls through to the list.
        vm.afterSalesError.value != null && vm.afterSales.value.isEmpty() -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    imageVector = Icons.Outlined.ErrorOutline,
                    contentDescription = s.retry,
                    tint = ThemeColors.Alert,
                    modifier = Modifier.size(40.dp)
                )
                Spacer(Modifier.height(12.dp))
                Text(s.retry, color = ThemeColors.TextSecondary, fontSize = 15.sp)
                vm.afterSalesError.value?.takeIf { it.isNotBlank() }?.let {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        it,
                        color = ThemeColors.TextHint,
                        fontSize = 12.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(Modifier.height(12.dp))
                // Retry reloads from the first page with the current query, the same call the
                // search field makes.
                TextButton(onClick = { vm.loadAfterSales(refresh = true, currentSearch = vm.getSearchQuery()) }) {
                    Text(s.labelRetry, color = ThemeColors.Primary)
                }
            }
        }
        else -> LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 96.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The empty message is a plain first item, so the list and its padding stay in place
            // rather than swapping to a centered layout.
            if (!vm.isAfterSalesLoading && vm.afterSales.value.isEmpty()) {
                item { Text(s.wantedEmpty, color = ThemeColors.TextSecondary, fontSize = 14.sp) }
            }
            // Items are keyed by id, so rows keep their state across reloads; duplicate ids in
            // afterSales would make LazyColumn throw on duplicate keys.
            items(vm.afterSales.value.size, key = { vm.afterSales.value[it].id }) { index ->
                NavItemContent(vm.afterSales.value, navController).invoke(this, index)
            }
            // The progress item is appended after the last row while a further page is loading.
            if (vm.afterSalesLoadingMore.value) item { CircularProgressIndicator(color = ThemeColors.Primary) }
        }
    }
}

/**
 * Parses the trimmed amount as a BigDecimal. A null, blank or unparsable string uses
 * BigDecimal.valueOf(fallback) instead. The result is rounded to two places with HALF_UP and
 * printed without exponent notation. Examples: "12.345" gives "12.35", " 1E+3 " gives "1000.00",
 * "abc" with fallback 3.0 gives "3.00", and null with the default fallback gives "0.00".
 */
fun formatPrice(amount: String?, fallback: Double = 0.0): String = (amount?.trim()?.takeIf { it.isNotEmpty() }?.let { runCatching { BigDecimal(it) }.getOrNull() } ?: BigDecimal.valueOf(fallback))
    .setScale(2, RoundingMode.HALF_UP)
    .toPlainString()
