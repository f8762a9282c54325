/*
 * Failure callback for loading more specimens: logs the exception and sets the view model's error
 * message to a fixed retry prompt.
 */
package com.raltanix.app.presentation.screen.team

import logging.Logger

/** 加载更多标本失败：记录日志并提示重试 */
class LoadMoreSpecimensErrorHandler(private val viewModel: TeamDashboardViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Logger.error(it, "TeamDashboard: loadMoreSpecimens error")
        viewModel.errorMessage = ("标本加载失败，请重试")
    }
}
