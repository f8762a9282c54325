package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.text.KeyboardActionScope

internal class SearchSubmitAction(
    private val vm: TeamDetailViewModel,
    private val searchQuery: String,
    private val teamId: Int
) : KeyboardActionScope.() -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // The keyword is committed before loading, so the request uses the submitted query
        // starting from page 1.
        vm.keyword.value = searchQuery
        vm.loadSpecimens(teamId, 1, true)
    }
}
