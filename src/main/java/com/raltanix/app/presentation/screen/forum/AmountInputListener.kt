package com.raltanix.app.presentation.screen.forum

/**
 * Rejected input leaves searchQuery unchanged, so the field keeps its last accepted value.
 */
internal class AmountInputListener(private val vm: ForumListViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        // Accept up to 8 integer digits with an optional fraction of up to 2 digits
        if (it.isEmpty() || it.matches(Regex("^\\d{0,8}(\\.\\d{0,2})?$"))) vm.searchQuery.value = it
    }
}
