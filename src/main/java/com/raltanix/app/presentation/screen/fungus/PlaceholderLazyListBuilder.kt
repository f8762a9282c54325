/*
 * Fills a lazy list with five fixed rows, each drawn by the shared itemsContentLambda with its
 * index.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyListScope

internal object PlaceholderLazyListBuilder : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With key null, the rows are identified by position alone.
        scope.items(
            count = 5,
            key = null,
            itemContent = { index -> FungusScreenLambdas.itemsContentLambda.invoke(this, index, currentComposer, 0) }
        )
    }
}
