/*
 * On the keyboard action, commits the draft text as the search keyword and then loads page 1.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.text.KeyboardActionScope

class SearchSubmitHandler(
    private val vm: MySpecimensViewModel,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        vm.searchKeyword = vm.draftText
        vm.loadSpecimens(1)
    }
}
