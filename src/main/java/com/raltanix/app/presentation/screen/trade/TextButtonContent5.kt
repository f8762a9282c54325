/*
 * Row-scoped button content that shows the text provider's button label as plain Text, with no
 * line limit or overflow handling.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

private class TextButtonContent5(private val s: TextProvider) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(p1: RowScope): Unit {
        Text(
            s.textButtonLabel(),
        )
    }

}
