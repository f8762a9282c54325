/*
 * Builds the empty-state row of a lazy list as an object with the (LazyItemScope, Composer, Int)
 * item-content shape. The row is a 48dp tinted cart icon, a 12dp gap and one line of 15sp text,
 * all centred in a full-width box. The icon's content description is always text450, while the
 * visible line switches on the search query.
 */
package com.raltanix.app.presentation.screen.trade

import icons.cartEmptyIcon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

// ==================== 虚拟列表数据项构建 ====================

/** 空状态项 */
class CartEmptyStateItem(
    private val s: TextProvider,
    private val vm: TradeViewModel
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        util.ComposeHelpers.emit(composer) {
            // The 60dp vertical padding sets the blank space above and below the content, and full
            // width lets Alignment.Center centre it across the list.
            Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = 60.dp),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(cartEmptyIcon(), contentDescription = s.text450(),
                        modifier = Modifier.size(48.dp), tint = ThemeColors.iconTint)
                    Spacer(Modifier.height(12.dp))
                    // A query that is not blank picks text319, otherwise text450 is shown: "" or "
                    // " shows text450, while "ab" shows text319.
                    Text(
                        if (vm.searchQuery.value.isNotBlank()) s.text319() else s.text450(),
                        color = ThemeColors.emptyText, fontSize = 15.sp
                    )
                }
            }
        }
    }
}
