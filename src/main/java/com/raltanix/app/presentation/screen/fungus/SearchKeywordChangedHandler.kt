/*
 * Stores each typed keyword and clears the error message once the field becomes blank.
 */
package com.raltanix.app.presentation.screen.fungus

internal class SearchKeywordChangedHandler(private val viewModel: FungusSearchViewModel) : (String) -> Unit {
    override fun invoke(keyword: String) {
        viewModel.updateKeyword(keyword)
        if (keyword.isBlank()) viewModel.setErrorMessage(null)
    }
}
