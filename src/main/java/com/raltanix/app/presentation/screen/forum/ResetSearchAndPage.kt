package com.raltanix.app.presentation.screen.forum

class ResetSearchAndPage(private val vm: ForumListViewModel) : (Int) -> Unit {
    override fun invoke(id: Int) {
        // Clears the offered price, then opens the purchase dialog for this post.
        vm.purchasePrice = ""
        vm.purchaseDialogPostId = id
    }
}
