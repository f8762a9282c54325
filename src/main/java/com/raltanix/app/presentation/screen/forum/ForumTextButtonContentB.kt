/*
 * Fills a text button's row slot with the provider's alternate label, the counterpart of
 * ForumTextButtonContentA.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
fun RowScope.ForumTextButtonContentB(s: TextProvider) {
    Text(text = s.textButtonAltLabel())
}
