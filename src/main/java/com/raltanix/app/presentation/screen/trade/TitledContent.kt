/*
 * Draws a SectionTitle with the title captured at construction, packaged as a reusable composable
 * lambda that takes no parameters.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable
import com.raltanix.app.presentation.component.SectionTitle

// Recomposes SectionTitle with the captured title
class TitledContent(
    private val title: String, private val changed: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SectionTitle(title)
    }
}
