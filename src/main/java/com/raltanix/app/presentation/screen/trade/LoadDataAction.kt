package com.raltanix.app.presentation.screen.trade

import app.text.TextProvider
import kotlin.jvm.functions.Function0

// () -> Unit click handler that starts loading on the view model
class LoadDataAction(
    private val s: TextProvider,
    private val viewModel: TradeViewModel2
) : Function0<Unit> {

    override fun invoke() {
        // Title and message are read from s on every click, not cached when the action is built.
        viewModel.setLoading(true, s.loadingTitle(), s.loadingMessage())
    }
}
