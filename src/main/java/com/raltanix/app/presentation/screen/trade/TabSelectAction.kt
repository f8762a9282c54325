/*
 * Click handler that makes the tab at idx the selected tab.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState

internal class TabSelectAction(
    private val idx: Int,
    private val tabIndex: MutableIntState,
) : () -> kotlin.Unit {
    override fun invoke() {
        tabIndex.intValue = idx
    }
}
