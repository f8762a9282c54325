/*
 * Builds the result list's content: one FungusCard per view-model item, keyed by id. An extra
 * trailing item is added while isLoadingMore is true. A card click does nothing when onFungusClick
 * is null.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

fun FungusLazyListBuilder(
    viewModel: FungusSearchViewModel,
    onFungusClick: ((Int) -> Unit)?
): LazyListScope.() -> Unit = {
    items(
        viewModel.items,
        key = FungusIdKeySelector,
        contentType = NullContentTypeSelector
    ) { fungus ->
        FungusCard(
            fungus = fungus,
            onClick = { onFungusClick?.invoke(fungus.id) }
        )
    }
    if (viewModel.isLoadingMore) {
        // Calls the shared stored lambda in place, passing this item scope and the current
        // composer.
        item { FungusScreenLambdas.headerItemLambda.invoke(this, currentComposer, 0) }
    }
}
