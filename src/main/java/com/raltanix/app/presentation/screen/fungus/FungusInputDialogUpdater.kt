package com.raltanix.app.presentation.screen.fungus

import androidx.compose.runtime.Composer
import util.ComposeHelpers

// Re-runs SkeletonLoader when its recompose scope is invalidated.
class FungusInputDialogUpdater(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Setting the lowest changed bit forces SkeletonLoader to recompose rather than skip.
        ComposeHelpers.emit(composer, changed or 1) { SkeletonLoader() }
    }
}
