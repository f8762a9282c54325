/*
 * Dismisses the dialog by setting the view model's deleteTargetId to null.
 */
package com.raltanix.app.presentation.screen.forum

// 关闭回复对话框动作
internal class DismissReplyDialogAction(
    private val vm: ForumListViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.deleteTargetId.value = null
    }
}
