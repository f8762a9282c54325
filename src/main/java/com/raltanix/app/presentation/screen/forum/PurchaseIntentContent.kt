/*
 * Shows a compact icon-and-label row whose look switches on one flag. When true, it uses the
 * filled bag icon, the "set" label and the primary color. When false, it uses the outlined icon,
 * the plain label and the secondary color. Both strings come from the text provider.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingBag
import androidx.compose.material.icons.outlined.ShoppingBag
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * 选购意向
 */
@Composable
internal fun PurchaseIntentContent(hasPurchaseIntent: Boolean, viewModel: TextProvider) {
    Row(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has a null content description, so the label beside it carries the meaning. The
        // icon and the text test the same flag, so their colors always match.
        Icon(
            imageVector = if (hasPurchaseIntent) Icons.Filled.ShoppingBag else Icons.Outlined.ShoppingBag,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = if (hasPurchaseIntent) ThemeColors.primary else ThemeColors.textSecondary
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The font weight is Normal in both states, so only the wording and the color show the
        // difference.
        Text(
            text = if (hasPurchaseIntent) viewModel.purchaseIntentSetLabel() else viewModel.purchaseIntentLabel(),
            fontSize = 11.sp,
            color = if (hasPurchaseIntent) ThemeColors.primary else ThemeColors.textSecondary,
            fontWeight = FontWeight.Normal
        )
    }
}
