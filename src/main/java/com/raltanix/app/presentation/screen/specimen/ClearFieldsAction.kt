/*
 * Clears both the draft text and the committed keyword on the view model, then reloads page one.
 */
package com.raltanix.app.presentation.screen.specimen

/** 清空搜索输入并重新加载第一页。 */
internal data class ClearFieldsAction(
    private val vm: MySpecimensViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.draftText = ""
        vm.searchKeyword = ""
        vm.loadSpecimens(page = 1)
    }
}
