/*
 * Renders a bottom navigation item's icon from its drawable resource id and marks it decorative
 * with a null content description.
 */
package com.raltanix.app.presentation.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
private fun ItemIconContent(item: BottomNavItem) {
    Icon(
        painter = painterResource(id = item.iconRes),
        contentDescription = null
    )
}
