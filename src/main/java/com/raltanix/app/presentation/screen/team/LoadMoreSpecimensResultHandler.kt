/*
 * Handles the outcome of a next-page specimen request. On success it appends the page to the view
 * model's list and updates the paging fields; on failure it logs and sets a retry message. It is
 * built for each request with the page number that was asked for, which is the fallback when the
 * response has no pagination.
 */
package com.raltanix.app.presentation.screen.team

import com.raltanix.app.data.repository.PaginatedResult
import logging.Logger
import app.model.Specimen

/** 追加下一页标本：与已有列表合并去重后写回 `specimens`，并更新分页状态 */
class LoadMoreSpecimensResultHandler(
    private val viewModel: TeamDashboardViewModel,
    private val requestedPage: Int
) : (Result<PaginatedResult<Specimen>>) -> Unit {
    override fun invoke(result: Result<PaginatedResult<Specimen>>) {
        result.getOrNull()?.let { pageResult ->
            // 按 id 去重，保留先出现的条目
            val merged = (viewModel.specimens + pageResult.items).distinctBy { it.id }
            // Example: held ids [1,2] plus page ids [2,3] give [1,2,3], and the item 2 already
            // held is the one kept.
            viewModel.specimens = merged
            // 分页信息缺失时沿用请求页，其余取默认值
            val pagination = pageResult.pagination
            viewModel.currentPage = pagination?.page ?: requestedPage
            // With no pagination the totals fall back to one page and zero items, replacing any
            // earlier totals.
            viewModel.totalPageCount = pagination?.pages ?: 1
            viewModel.totalCount = pagination?.total ?: 0
        }
        // Only one of the two branches runs, because a Result holds either a value or an
        // exception.
        result.exceptionOrNull()?.let {
            Logger.error(it, "TeamDashboard: loadMoreSpecimens error")
            viewModel.errorMessage = ("标本加载失败，请重试")
        }
    }
}
