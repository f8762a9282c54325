/*
 * Renders the provider's title text as 13sp Text, fetched anew on each composition, for slots that
 * expect a no-argument composable.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider

internal class TitleTextContent(
    private val s: TextProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = s.titleText(), fontSize = 13.sp)
    }
}
