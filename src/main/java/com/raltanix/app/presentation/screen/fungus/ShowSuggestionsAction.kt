/*
 * Zero-argument callback that calls performSearch(true) on the view model.
 */
package com.raltanix.app.presentation.screen.fungus

internal class ShowSuggestionsAction(private val viewModel: FungusSearchViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.performSearch(true)
    }
}
