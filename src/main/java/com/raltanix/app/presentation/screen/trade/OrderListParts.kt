package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.TradeSpecimen
import app.text.TextProvider
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.model.TransactionItem
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * Header row of one item's group of orders, as the grouped list's pieces call it: the screen's
 * OrderGroupCard, whose long press here opens the first order's listing.
 */
@Composable
internal fun OrderActionRow(
    order: TransactionItem,
    count: Int,
    isExpanded: Boolean,
    isSelectionMode: Boolean,
    allGroupSelected: Boolean,
    hasSelectableOrErrand: Boolean,
    onExpandToggle: () -> Unit,
    onSelectToggle: (Boolean) -> Unit,
    onClickDetail: () -> Unit,
) = OrderGroupCard(
    order = order, count = count, expanded = isExpanded, isSelectionMode = isSelectionMode,
    isSelected = allGroupSelected, selectable = hasSelectableOrErrand, onToggleExpand = onExpandToggle,
    onToggleSelect = onSelectToggle, onLongClick = onClickDetail,
)

/** The top bar's select button: enters selection mode, or leaves it and clears the selection. */
internal class ToggleSelectionModeAction(
    private val isSelectionMode: MutableState<Boolean>,
    private val selectedIds: MutableState<Set<Int>>,
) : () -> Unit {
    override fun invoke() {
        isSelectionMode.value = !isSelectionMode.value
        if (!isSelectionMode.value) selectedIds.value = emptySet()
    }
}

/** Colours of the wanted card's title and secondary lines. */
internal object WantedCardColors {
    val titleColor = ThemeColors.TitleTextColor
    val secondaryTextColor = ThemeColors.SecondaryTextColor
}

/** A tap on an order row: opens that order's detail. */
internal class NavigateToOrderDetail(
    private val order: TransactionItem,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("order_detail/${order.id}")
    }
}

/** Body of the specimen card of a listing: its names, collection date and place. */
internal fun SpecimenCardContent(s: TextProvider, specimen: TradeSpecimen): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text(specimen.chineseName ?: specimen.latinName ?: s.unknownSpecies, color = ThemeColors.TitleTextColor, fontWeight = FontWeight.SemiBold)
        specimen.latinName?.takeIf { specimen.chineseName != null }?.let { Text(it, color = ThemeColors.SecondaryTextColor, fontSize = 12.sp) }
        Text(listOfNotNull(specimen.collectDate, specimen.collectLocation).joinToString(" · "), color = ThemeColors.SecondaryTextColor, fontSize = 12.sp)
    }
}
