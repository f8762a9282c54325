/*
 * Button label content that shows the provider's text-button label in ThemeColors.actionText.
 * Because it takes a RowScope, it can be passed as a button's content lambda.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

class TextButtonLabel3(
    private val texts: TextProvider,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(texts.textButtonLabel(), color = ThemeColors.actionText)
    }
}
