/*
 * Empty-state cell for the trade grid: a centred icon above a hint message. The message depends on
 * the view model's search query. A non-blank query shows the no-search-results text, and otherwise
 * the no-items text is shown. vm is read only for searchQuery.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.emptyStateIcon
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

/** 空状态 */
@Composable
internal fun LazyGridItemScope.TradeGridItem(
    tp: TextProvider,
    vm: TradeViewModel
) {
    // fillMaxWidth with 60dp of vertical padding centres the content in a wide band across the
    // grid cell.
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 60.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The no-items text serves as the icon's content description even while a search is
            // active.
            Icon(
                emptyStateIcon,
                contentDescription = tp.noItems(),
                modifier = Modifier.size(48.dp),
                tint = ThemeColors.secondaryColor
            )
            Spacer(modifier = Modifier.height(12.dp))
            // A whitespace-only query counts as blank, so a query of two spaces still shows the
            // no-items text.
            Text(
                if (vm.searchQuery.value.isNotBlank()) tp.noSearchResults() else tp.noItems(),
                color = ThemeColors.hintColor,
                fontSize = 15.sp
            )
        }
    }
}
