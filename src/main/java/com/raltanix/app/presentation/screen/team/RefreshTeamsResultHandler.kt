/*
 * Applies a refresh result to the dashboard view model. On success it replaces the list with the
 * returned page and resets paging, and on failure it logs and sets an error message.
 */
package com.raltanix.app.presentation.screen.team

import app.model.Specimen
import logging.Logger
import app.model.Team
import com.raltanix.app.data.repository.PaginatedResult

/**
 * 刷新结果处理器
 * 成功时更新列表与分页状态，失败时记录日志并提示错误。
 */
internal class RefreshTeamsResultHandler(
    private val viewModel: TeamDashboardViewModel
) : (Result<PaginatedResult<Specimen>>) -> Unit {

    override fun invoke(result: Result<PaginatedResult<Specimen>>) {
        // The page resets to 1 because a refresh replaces the list instead of appending to it.
        // Missing pagination gives 1 page and a total of 0, while pages=5 and total=93 give 5 and
        // 93.
        result.fold(
            onSuccess = { paged ->
                viewModel.specimens = paged.items
                viewModel.currentPage = 1
                viewModel.totalPageCount = paged.pagination?.pages ?: 1
                viewModel.totalCount = paged.pagination?.total ?: 0
            },
            onFailure = { e ->
                Logger.error(e, "TeamDashboardVM: 标本刷新失败")
                viewModel.errorMessage = ("标本加载失败，请重试")
            }
        )
    }
}
