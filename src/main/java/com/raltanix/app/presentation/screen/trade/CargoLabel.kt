/*
 * Function object that, when invoked, passes the composer to ComposeHelpers.emit with a block that
 * shows StatusChip for the stored text.
 */
package com.raltanix.app.presentation.screen.trade

import util.ComposeHelpers

import androidx.compose.runtime.Composer

/**
 * 重组时重新调用 StatusChip。
 */
internal class CargoLabel(
    private val text: String,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        ComposeHelpers.emit(composer!!) { StatusChip(text) }
    }
}
