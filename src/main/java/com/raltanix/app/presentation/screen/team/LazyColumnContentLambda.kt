/*
 * Fills a LazyColumn with the team screen's loading skeleton: one card, one stats grid, one bar,
 * then three identical line items. All of them reuse the shared TeamScreenLambdas values.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.lazy.LazyListScope

/** 团队页加载骨架的 LazyColumn 内容：顶部块、统计行、条形块和三行占位。 */
object LazyColumnContentLambda : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = TeamScreenLambdas.skeletonCardItemLambda)
        scope.item(content = TeamScreenLambdas.skeletonRowsItemLambda)
        scope.item(content = TeamScreenLambdas.skeletonBarItemLambda)
        repeat(3) {
            scope.item(content = TeamScreenLambdas.skeletonLineItemLambda)
        }
    }
}
