/*
 * Provides the text slot of a TextButton. It shows the button text from the injected TextProvider.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

/**
 * TextButton 的文字标签。
 */
internal class TextButtonLabel2(private val s: TextProvider) : (RowScope, androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * The RowScope receiver and the changed flags are unused. Only the composer is passed to emit.
     */
    override fun invoke(act: RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        util.ComposeHelpers.emit(composer) {
            Text(s.buttonText())
        }
    }
}
