/*
 * Fills a text button's row slot with the provider's primary text button label.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
fun RowScope.ForumTextButtonContentA(s: TextProvider) {
    Text(text = s.textButtonLabel())
}
