/*
 * Both forms supply a button label for a RowScope slot, draw one Text and ignore the scope.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider

internal class ButtonLabelContent(private val s: TextProvider) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Shows actionButtonText() at 12sp.
        Text(
            text = s.actionButtonText(),
            fontSize = 12.sp
        )
    }
}

/**
 * Returns a lambda that shows secondLine at 14sp, so its text and size differ from the class.
 */
fun buttonLabelContent(s: TextProvider): @Composable (RowScope) -> Unit = {
    Text(s.secondLine, fontSize = 14.sp)
}
