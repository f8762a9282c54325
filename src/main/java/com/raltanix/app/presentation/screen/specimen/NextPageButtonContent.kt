/*
 * Draws the next-page chevron for the specimen list and tints it with the inactive theme colour
 * once the view model's page has reached its total page count. It only changes colour and does not
 * block clicks.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * 下一页图标：`page >= totalPages` 时显示禁用色。
 */
class NextPageButtonContent(
    private val vm: MySpecimensViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The check uses >= rather than ==, so a page beyond the end also counts as the last page;
        // for example, page 3 of 3 gives true and page 2 of 3 gives false.
        val cannotGoNext = vm.page >= vm.totalPages
        val tint = if (cannotGoNext) ThemeColors.inactiveColor else AccentColor
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right_24),
            contentDescription = "下一页",
            modifier = Modifier.size(24.dp),
            tint = tint,
        )
    }
}
