/*
 * Composer-level wrapper that, each time it is invoked, emits TitledCard with the title, action
 * and content it was constructed with.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import util.ComposeHelpers

class TitledSectionContent(private val title: String, private val action: (@Composable () -> Unit)?, private val content: @Composable ColumnScope.() -> Unit, private val changed: Int, private val default: Int) : Function2<Composer, Int, Unit> {
    /** 重组时以相同参数重新调用 CorrectionDialog */
    override fun invoke(composer: Composer, changed: Int) {
        // The same three stored values are passed on every call, so repeated invocations render
        // the same card.
        ComposeHelpers.emit(composer) { TitledCard(title, action, content) }
    }
}
