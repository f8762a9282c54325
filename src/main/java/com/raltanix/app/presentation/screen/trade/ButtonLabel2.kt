/*
 * Renders the button label from the text provider as bold 15sp text on one line, ending in an
 * ellipsis on overflow; it sets no color, so it takes the surrounding content color.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.text.TextProvider

class ButtonLabel2(private val screen: TextProvider) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = screen.buttonLabel,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
