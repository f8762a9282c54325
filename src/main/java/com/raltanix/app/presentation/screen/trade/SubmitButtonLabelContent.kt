/*
 * Fills a save button's row slot from MyItemsViewModel. While showDialog is true it shows only a
 * progress spinner; otherwise it shows the save icon, an 8dp gap and the saveButtonLabel() text in
 * bold titleMedium style.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TradeScreenState

// 保存按钮内容：进行中显示转圈，否则显示图标 + 文案
internal class SubmitButtonLabelContent(
    val s: TradeScreenState,
    private val viewModel: MyItemsViewModel,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        val viewModel = viewModel
        // showDialog is the only state checked here, and reading its value inside the composable
        // makes this content recompose whenever it changes.
        if (viewModel.showDialog.value) {
            // The busy state is a 24dp spinner in ProgressIndicator color, with no icon or text
            // beside it.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = ThemeColors.ProgressIndicator
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_save),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = s.saveButtonLabel(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
