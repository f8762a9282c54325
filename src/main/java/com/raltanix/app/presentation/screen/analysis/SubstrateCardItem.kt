/*
 * Wraps the substrate bar list in an analysis card. It passes along the shared list and total,
 * which the inner content reads during composition, so a change to either redraws the card.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.text.TextProvider

class SubstrateCardItem(
    private val s: TextProvider,
    private val substrateData: MutableState<List<Map<String, Any>>>,
    private val total: MutableIntState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        AnalysisCard {
            SubstrateBarsContent(s, substrateData, total)(this)
        }
    }
}
