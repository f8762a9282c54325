/*
 * Shows one full-width padded row: the view model's remark text, or a placeholder from the text
 * provider when that remark is blank, with a decorative icon at the far end.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
internal fun ColumnScope.AddressCardContent(viewModel: ProvincePickerViewModel, s: TextProvider) {
    // SpaceBetween pushes the text to the start and the icon to the end, and both are centred
    // vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Blank here means empty or whitespace only. Such a remark both swaps in the placeholder
        // and picks the hint colour, so the two checks must stay in step.
        Text(
            text = viewModel.remark.value.ifBlank { s.remarkPlaceholder() },
            color = if (viewModel.remark.value.isBlank()) ThemeColors.HintText else ThemeColors.PrimaryText,
        )
        // A null contentDescription leaves the icon unannounced by accessibility services.
        Icon(
            painter = painterResource(2131165314),
            contentDescription = null,
            tint = ThemeColors.IconTint,
        )
    }
}
