/*
 * Fills a lazy list with one row per wanted item read from the view model. It then appends at most
 * one footer: a loading indicator while more items load, otherwise a load-more button when more
 * exist.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.model.WantedItem
import app.text.TextProvider

/**
 * 列表渲染：条目行项，以及加载中指示或加载更多按钮。
 */
internal class OrderListContent(
    private val viewModel: WantedViewModel,
    private val currentUser: State<app.model.User?>,
    private val deleteTarget: MutableState<WantedItem?>,
    private val textProvider: TextProvider,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.run {
            // The list is read once so that count, keys, content types and rows all index the same
            // snapshot.
            val list = viewModel.wantedItems.value
            items(
                count = list.size,
                key = ItemKeyMapper(list) as (Int) -> Any,
                contentType = IndexedContentTypeLambda(list),
                itemContent = { TradeItemsListItem(list, currentUser, deleteTarget, it) },
            )
            // Loading is checked before hasMore, so the button never shows during a load. When
            // neither flag is set, no footer is added.
            when {
                viewModel.isLoadingMore.value -> {
                    item(key = "loading_more", content = TradeItemComposables.itemLambda)
                }
                viewModel.hasMore.value -> {
                    item(key = "load_more") { with(OrderListItemContent(textProvider, viewModel)) { invoke() } }
                }
            }
        }
    }
}
