package com.raltanix.app.presentation.screen.team

import com.raltanix.app.data.repository.PaginatedResult
import logging.Logger
import model.Specimen

/** 追加下一页标本：与已有列表合并去重后写回 `specimens`，并更新分页状态 */
class LoadMoreSpecimensResultHandler(
    private val viewModel: TeamDashboardViewModel,
    private val requestedPage: Int
) : (Result<PaginatedResult<Specimen>>) -> Unit {
    override fun invoke(result: Result<PaginatedResult<Specimen>>) {
        result.getOrNull()?.let { pageResult ->
            // 按 id 去重，保留先出现的条目
            val merged = (viewModel.specimens.value + pageResult.items).distinctBy { it.id }
            viewModel.specimens.value = merged
            // 分页信息缺失时沿用请求页，其余取默认值
            val pagination = pageResult.pagination
            viewModel.currentPage.value = pagination?.currentPage ?: requestedPage
            viewModel.pageSize.value = pagination?.pageCount ?: 1
            viewModel.totalCount.value = pagination?.totalCount ?: 0
        }
        // A Result holds either a value or an exception, so only one of these blocks runs.
        result.exceptionOrNull()?.let {
            Logger.error(it, "TeamDashboard: loadMoreSpecimens error")
            viewModel.setErrorMessage("标本加载失败，请重试")
        }
    }
}
