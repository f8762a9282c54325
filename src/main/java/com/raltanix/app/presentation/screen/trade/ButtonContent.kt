/*
 * Renders the inner content of a submit button in a row. While the view model's isLoading state is
 * true it shows only a 24 dp progress spinner; otherwise it shows an icon, an 8 dp gap and the
 * submit label in semibold title-medium type. Because isLoading is read during composition,
 * changing it recomposes this content between the two forms.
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
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class ButtonContent(private val viewModel: CreateTradeViewModel, private val textProvider: TextProvider) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val modifier = Modifier
        if (viewModel.isLoading.value) {
            CircularProgressIndicator(modifier = modifier.size(24.dp), color = ThemeColors.progressIndicatorColor)
        } else {
            // The icon gets no content description, because the label beside it carries the
            // button's text.
            Icon(painterResource(2131165319), null)
            Spacer(modifier.width(
                8.dp
            ))
            val s: String = textProvider.submitButtonText()
            val h1 = (MaterialTheme.typography.titleMedium)
            Text(s, fontWeight = FontWeight.SemiBold, style = h1)
        }
    }
}
