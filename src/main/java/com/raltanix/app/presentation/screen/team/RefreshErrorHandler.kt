/*
 * Logs a failed refresh and sets the view model's error message, the same way the failure branch
 * of RefreshTeamsResultHandler does.
 */
package com.raltanix.app.presentation.screen.team

import logging.Logger

/**
 * 刷新异常处理器
 * 记录日志并提示错误。
 */
internal class RefreshErrorHandler(
    private val viewModel: TeamDashboardViewModel
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        Logger.error(e, "TeamDashboardVM: 标本刷新失败")
        viewModel.errorMessage = ("标本加载失败，请重试")
    }
}
