/*
 * Builds the trade list's lazy-list content from the current items, followed by at most one footer
 * row. Each trade row is keyed by its id and typed by its status. Rendering and the off-shelf,
 * delete and quick-edit actions are delegated to TradeItemsRenderer. The footer is a loading row
 * while a page loads, otherwise a load-more row when more pages exist, and nothing once hasMore is
 * false.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.model.TradeItem
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope

class TradeListContent2(
    private val items: MutableState<List<TradeItem>>,
    private val navController: NavController,
    private val offshelfItem: MutableState<TradeItem?>,
    private val showOffshelfDialog: MutableState<Boolean>,
    private val deleteItemId: MutableState<Int?>,
    private val showDeleteDialog: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val hasMore: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val currentPage: MutableIntState,
    private val text: TextProvider,
    private val snackbarMsg: MutableState<String>,
    private val quickEdit: (TradeItem) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // The list is read once, so the key, contentType and row lambdas all index the same
        // snapshot. Compose requires the ids used as keys to be unique.
        this.items.value.let { myItems ->
            listScope.items(
                count = myItems.size,

                key = { index: Int ->
                    myItems[index].id
                },

                contentType = { index: Int ->
                    myItems[index].status
                },

                itemContent = { index ->
                    TradeItemsRenderer(
                    items = myItems,
                    index = index,
                    navController = navController,
                    offshelItem = offshelfItem,
                    showOffshelfDialog = showOffshelfDialog,
                    deleteItemId = deleteItemId,
                    showDeleteDialog = showDeleteDialog,
                    quickEdit = quickEdit
                )
                }
            )
        }

        when {
            // This is checked before hasMore, so while a page is in flight the loading row
            // replaces the load-more row; when both are true, only the loading row shows.
            this.isLoadingMore.value ->
                listScope.item(
                    key = "loading_more",
                    content = TradeComposables.itemContent
                )

            // The load-more row gets the page counter, loading flags, items, snackbar message and
            // scope. The composable returned by TradeListLoadMoreItem is invoked immediately.
            this.hasMore.value ->
                listScope.item(
                    key = "load_more",
                    content = { TradeListLoadMoreItem(
                        currentPage = currentPage,
                        isLoadingMore = this@TradeListContent2.isLoadingMore,
                        isLoading = this@TradeListContent2.isLoading,
                        hasMore = this@TradeListContent2.hasMore,
                        items = this@TradeListContent2.items,
                        snackbarMsg = this@TradeListContent2.snackbarMsg,
                        s = this@TradeListContent2.text,
                        scope = this@TradeListContent2.scope
                    )() }
                )
        }
    }
}
