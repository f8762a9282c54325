/*
 * Builds the column content of a contact card for WantedViewModel: a header row with a phone label
 * and a small badge, then address and customer-name fields. Each field reads its current value
 * from the view model's state and sends edits back through the matching update method, so the view
 * model holds the text and this content only displays it. Labels and placeholders come from the
 * text provider. The column scope passed in is not used; an inner column adds 16dp padding and
 * 14dp spacing between its children.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun TradeCardContent2(s: TextProvider, viewModel: WantedViewModel): @Composable (ColumnScope) -> Unit = {

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // Both texts in this row are limited to one line with an ellipsis, so a long label stays
        // on a single line.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "\uD83D\uDCDE ${s.phoneHeader()}",
                color = ThemeColors.contactTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Clip comes before background so the badge colour fills only the 4dp rounded shape,
            // and padding after it keeps the text inside the coloured area.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(ThemeColors.badgeBackgroundColor)
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            ) {
                Text(
                    s.phoneBadge(),
                    color = ThemeColors.contactTextColor,
                    fontSize = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        LabeledTextField(
            label = s.addressLabel(),
            value = viewModel.address.value,
            onValueChange = viewModel::updateAddress,
            placeholder = s.addressPlaceholder()
        )

        // Unlike the address field, this one sets a text keyboard type explicitly.
        LabeledTextField(
            label = s.customerNameLabel(),
            value = viewModel.customerName.value,
            onValueChange = viewModel::updateCustomerName,
            placeholder = s.customerNamePlaceholder(),
            keyboardType = KeyboardType.Text
        )
    }

}
