/*
 * Implements button content as a class of type Function3 over RowScope, Composer and a
 * change-flags Int. Through ComposeHelpers.emit it emits one bold label taken from
 * state.textButtonLabel. The label is kept to one line and cut off with an ellipsis when it is too
 * long for the row.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.text.TradeScreenState
import com.raltanix.app.presentation.theme.ThemeColors

class TradeTextButtonLabel(
    private val state: TradeScreenState,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        util.ComposeHelpers.emit(composer) {
            Text(
                text = state.textButtonLabel,
                color = ThemeColors.ButtonLabel,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
