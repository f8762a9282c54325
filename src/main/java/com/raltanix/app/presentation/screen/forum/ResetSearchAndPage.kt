package com.raltanix.app.presentation.screen.forum

class ResetSearchAndPage(private val vm: ForumListViewModel) : (Int) -> Unit {
    override fun invoke(id: Int) {
        // Clears the search query, then records which post id is pending deletion.
        vm.searchQuery.value = ""
        vm.deleteTargetId.value = id
    }
}
