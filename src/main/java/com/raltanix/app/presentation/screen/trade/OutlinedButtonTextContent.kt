/*
 * Label content for an outlined button: it draws only a Text with the outlinedButtonText string
 * from AppStrings and ignores the row scope and the changed flags.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.text.AppStrings

internal class OutlinedButtonTextContent(
    private val s: AppStrings,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        outlinedButton: RowScope,
        composer: Composer,
        changedInt: Int,
    ) {
        util.ComposeHelpers.emit(composer) {
            Text(
                text = s.outlinedButtonText
            )
        }
    }
}
