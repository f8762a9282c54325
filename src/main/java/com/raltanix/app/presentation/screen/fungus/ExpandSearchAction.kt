/*
 * Zero-argument callback that reruns the view model's search with true.
 */
package com.raltanix.app.presentation.screen.fungus

internal class ExpandSearchAction(private val viewModel: FungusSearchViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.performSearch(true)
    }
}
