/*
 * Draws a checked-checkbox drawable tinted with colorAccent. With a null content description,
 * accessibility services treat it as decorative.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.raltanix.app.R

@Composable
internal fun DrawableIconContent() {
    Icon(
        painter = painterResource(R.drawable.btn_checkbox_checked_default),
        contentDescription = null,
        tint = colorAccent
    )
}
