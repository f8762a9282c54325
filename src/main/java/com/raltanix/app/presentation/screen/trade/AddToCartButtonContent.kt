/*
 * Supplies the inner content of the add-to-cart button, switching between a small spinner and the
 * label according to the shared in-progress flag that AddToCartAction sets.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.AppStrings

internal class AddToCartButtonContent(
    private val isAddingCart: MutableState<Boolean>,
    private val s: AppStrings,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changedInt: Int) {
        util.ComposeHelpers.emit(composer) {
            // Reads the same MutableState the action writes, so this content recomposes when that
            // flag flips.
            if (isAddingCart.value) {
                // The spinner is 16dp so it fits in the button row where the text would be.
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = ThemeColors.outlinedProgressColor,
                    strokeWidth = 2.dp
                )
            } else {
                // A single line with ellipsis keeps a long label from wrapping or making the
                // button taller.
                Text(
                    text = s.addToCartText,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
