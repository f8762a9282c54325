/*
 * Produces the header row of the receipt section: an icon followed by a one-line title from the
 * TextProvider. Both are drawn in the HeaderAccent color and centered vertically in a padded row.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

fun ReceiptHeaderContent(viewModel: TextProvider) : @Composable () -> Unit = {

        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            // Same drawable resource as the confirm-receipt button, but tinted explicitly here
            // instead of taking the default content color.
            Icon(painter = painterResource(2131165312), contentDescription = null, modifier = Modifier.size(20.dp),
                 tint = ThemeColors.HeaderAccent)
            // An 8dp gap separates the icon from the title, the same spacing the button uses.
            Spacer(modifier = Modifier.width(8.dp))
            // Long titles are cut to one line with an ellipsis instead of wrapping.
            Text(viewModel.receiptHeaderTitle(), color = ThemeColors.HeaderAccent, fontSize = 15.sp,
                 fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
}
