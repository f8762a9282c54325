/*
 * Lazy-list item that shows the province section title above a full-width card whose body is
 * AddressCardContent, drawn from the view model and text provider. Tapping the card sets the
 * shared picker flag to true, and whatever reads that flag then shows the picker. This item only
 * ever sets the flag to true and never clears it.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

private class ProvincePickerItemContent(
    private val s: TextProvider,
    private val showProvincePicker: MutableState<Boolean>,
    private val viewModel: MyItemsViewModel,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope): Unit {
        Text(
            s.provinceSectionTitle(),
            color = ThemeColors.TitleText,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        // A fixed 8 dp gap separates the title from the address card.
        Spacer(Modifier.height(8.dp))
        // Tapping the card opens the province picker.
        Card(
            modifier = Modifier.fillMaxWidth().clickable(onClick = { showProvincePicker.value = true }),
            content = { AddressCardContent(
                viewModel,
                s,
            ) },
        )
    }

}
