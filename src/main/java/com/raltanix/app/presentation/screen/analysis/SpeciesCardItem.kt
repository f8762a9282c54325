/*
 * Wraps the species bar chart in an analysis card, building a chart holder on each composition
 * from the same shared map and text provider.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.text.TextProvider

class SpeciesCardItem(
    private val substrateSpecies: MutableState<Map<String, Any>>,
    private val s: TextProvider
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        AnalysisCard {
            SpeciesBarsContent(substrateSpecies, s)(this)
        }
    }
}
