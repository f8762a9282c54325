/*
 * Icon content for the clear-all button in the notification top bar: the ic_delete drawable tinted
 * with the theme text color, with the TextProvider's clear-all string as its content description
 * for accessibility services.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class ClearAllIcon(
    private val s: TextProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_delete),
            contentDescription = s.clearAll(),
            tint = ThemeColors.textColor
        )
    }
}
