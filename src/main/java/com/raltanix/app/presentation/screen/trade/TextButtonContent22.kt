/*
 * Row-scoped button content that shows a label on a single line; text wider than the available
 * space is cut off and ends with an ellipsis.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.text.TextProvider

private class TextButtonContent22(private val s: TextProvider) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(p1: RowScope): Unit {
        Text(
            s.singleLineButtonLabel(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

}
