package com.raltanix.app.presentation.screen.team

import androidx.lifecycle.viewModelScope

class LoadNextTeamPage(
    private val vm: TeamDashboardViewModel,
    private val teamId: Int
) : () -> Unit {

    /**
     * Requests the page after currentPage. Does nothing while searching or loading, while a
     * guarded job is active, or once currentPage reaches totalPageCount.
     */
    override fun invoke() {
        // 正在加载时不重复请求
        if (vm.isSearching) { return }
        if (vm.isLoading) { return }
        val requestGuard = vm.requestGuard
        // A null job counts as idle.
        if ((requestGuard.job?.isActive ?: false)) { return }
        // 已加载全部则不再请求
        if (vm.currentPage >= vm.totalPageCount) { return }
        // 若之前有「标本加载失败」错误提示，先清除
        if (vm.errorMessage.contains("标本加载失败")) {
            vm.errorMessage = ""
        }
        // Set before launching, so a repeat call returns at the isSearching check even before the
        // job starts.
        vm.isSearching = true
        // With currentPage at 2 this requests page 3, and the same number goes to the result
        // handler.
        val nextPage = vm.currentPage + 1
        // A blank keyword is sent as null.
        val kw = vm.searchKeyword.takeIf { it.isNotBlank() }
        requestGuard.launchLatest(
            vm.viewModelScope,
            { vm.loadSpecimensPageContinuation(teamId, nextPage, kw) },
            LoadMoreSpecimensResultHandler(vm, nextPage),
            LoadMoreSpecimensErrorHandler(vm),
            ResetLoadingFlagsAction(vm)
        )
    }
}
