/*
 * Supplies row content for a submit button whose look follows the view model's isRefreshing state.
 * While it is true, a 22 dp accent spinner shows. Otherwise an upload icon, an 8 dp gap and a bold
 * label appear. Because isRefreshing.value is read during composition, changing it swaps the two
 * forms automatically.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

// 提交订单
class SubmitButtonContent2(
    private val model: TextProvider,
    private val viewModel: WantedViewModel
) : @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(scope: RowScope) {
        // The spinner replaces both the icon and the label, so no text shows while busy.
        if (viewModel.isRefreshing.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                color = ThemeColors.accent,
                strokeWidth = 2.dp
            )
        } else {
            // The icon is described with the same submit label the text shows.
            Icon(
                painter = painterResource(id = R.drawable.cloud_upload),
                contentDescription = model.submitLabel(),
                tint = ThemeColors.accent
            )
            Spacer(modifier = Modifier.width(8.dp))
            // maxLines 1 with Ellipsis cuts a long label instead of letting it wrap onto a second
            // line.
            Text(
                modifier = Modifier,
                text = model.submitLabel(),
                color = ThemeColors.accent,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
