package com.raltanix.app.presentation.screen.trade

import app.text.TextProvider

internal class RetryLoadAction(
    private val s: TextProvider,
    private val viewModel: WantedViewModel,
) : () -> Unit {
    override fun invoke() {
        // The format strings come from s here, so the view model gets its text from s.
        val networkErrorFormat = s.networkErrorFormat()
        val loadFailedFormat = s.loadFailedFormat()
        // Skips the load while any load runs or when hasMore is false; the next page is appended.
        if (!viewModel.isLoadingMore.value && !viewModel.isLoading.value && viewModel.hasMore.value) {
            viewModel.loadWantedItems(
                reset = false,
                networkErrorFormat = networkErrorFormat,
                loadFailedFormat = loadFailedFormat,
            )
        }
    }
}
