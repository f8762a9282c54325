package com.raltanix.app.presentation.screen.team

import androidx.lifecycle.viewModelScope

class LoadNextTeamPage(
    private val vm: TeamDashboardViewModel,
    private val teamId: Int
) : () -> Unit {

    /**
     * Requests the page after currentPage. Does nothing while searching or loading, while a
     * guarded job is active, or once currentPage reaches pageSize.value.
     */
    override fun invoke() {
        // 正在加载时不重复请求
        if (vm.isSearching.value) { return }
        if (vm.isLoading.value) { return }
        val requestGuard = vm.getRequestGuard()
        // A null job counts as idle.
        if ((requestGuard.job?.isActive ?: false)) { return }
        // 已加载全部则不再请求
        if (vm.currentPage.value >= vm.pageSize.value) { return }
        // 若之前有「标本加载失败」错误提示，先清除
        if (vm.getErrorMessage().contains("标本加载失败")) {
            vm.setErrorMessage("")
        }
        // Set before launching, so a repeat call returns at the isSearching check even before the
        // job starts.
        vm.setSearching(true)
        // With currentPage at 2 this requests page 3, and the same number goes to the result
        // handler.
        val nextPage = vm.currentPage.value + 1
        // A blank keyword is sent as null.
        val kw = (vm.searchKeyword.value as String).takeIf { it.isNotBlank() }
        requestGuard.launch(
            vm.viewModelScope,
            LoadSpecimensPageContinuation(
                vm = vm,
                teamId = teamId,
                pageNo = nextPage,
                keyword = kw,
                family = null
            ),
            LoadMoreSpecimensResultHandler(vm, nextPage),
            LoadMoreSpecimensErrorHandler(vm),
            TeamDismissAction(vm)
        )
    }
}
