/*
 * Function object that, when invoked with a Composer, renders ActionButton around the captured
 * ColumnScope content, ignoring the incoming int and passing the captured flags with bit 1 set.
 */
package com.raltanix.app.presentation.screen.trade

import util.ComposeHelpers
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ContentRecomposeLambda(
    private val content: @Composable ColumnScope.() -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeHelpers.emit(composer, this.changed or 1) { ActionButton(this.content) }
    }
}
