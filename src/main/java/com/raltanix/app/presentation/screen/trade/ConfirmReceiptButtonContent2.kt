/*
 * Builds the inner row of the confirm-receipt button. While the shared confirming flag is true it
 * shows only a progress spinner; otherwise it shows a receipt icon, an 8dp gap and a bold fixed
 * label. This class only reads the flag, so the button switches back whenever other code clears
 * it.
 */
package com.raltanix.app.presentation.screen.trade

import util.ComposeHelpers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

internal class ConfirmReceiptButtonContent2(
    private val isConfirmingReceipt: MutableState<Boolean>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changedInt: Int) = ComposeHelpers.emit(composer, changedInt) {
        // Show a spinner instead of the label while the receipt is being confirmed
        if (isConfirmingReceipt.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = ThemeColors.primary,
                strokeWidth = 2.dp
            )
        } else {
            // contentDescription is null, so the icon is treated as decorative and the text label
            // that follows carries the meaning.
            Icon(
                painter = painterResource(R.drawable.ic_receipt),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            // This fixed 8dp gap separates the icon from the label, and it disappears with them
            // while loading.
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            val fontWeight5 = FontWeight.Bold
            // The label is a hard-coded string literal rather than an AppStrings field, and it is
            // clipped to one line.
            Text(
                text = "\u786E\u8BA4\u6536\u8D27",
                fontWeight = fontWeight5,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
