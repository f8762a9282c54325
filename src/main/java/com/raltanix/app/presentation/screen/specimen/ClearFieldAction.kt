package com.raltanix.app.presentation.screen.specimen

/** 清除搜索文本动作。 */
internal fun ClearFieldAction(vm: SpecimenListViewModel): () -> Unit = {
    vm.onSearchChanged("")
}
