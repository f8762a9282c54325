/*
 * Composable single-line search box for a team's dashboard, shown as a lazy list item. Text edits
 * go to SearchInputHandler, and the keyboard's Search action runs SearchSubmitAction with the team
 * id. The trailing slot hosts TeamMembersColumn, so the clear and member buttons sit inside the
 * field. The text, keyword and selection all live in TeamDashboardViewModel rather than in local
 * Compose state.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.model.TeamMember
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

class TeamSearchField(
    private val vm: TeamDashboardViewModel,
    private val teamId: Int,
    private val s: TextProvider,
    private val members: List<TeamMember>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The field is controlled: it displays the view model's searchInput and changes only when
        // SearchInputHandler updates the view model.
        val searchInput = vm.searchInput
        // ImeAction.Search puts a search key on the soft keyboard, and pressing it fires onSearch.
        // Members and teamId are passed through only for the trailing icons and the submit action.
        OutlinedTextField(
            value = searchInput,
            onValueChange = SearchInputHandler(vm),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            placeholder = { SheetSearchHint(s)() },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            trailingIcon = { TeamMembersColumn(vm, members, teamId)() },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = SearchSubmitAction(vm, teamId)),
            singleLine = true,
            shape = RoundedCornerShape(10.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = ThemeColors.Surface,
                unfocusedContainerColor = ThemeColors.Surface,
                focusedBorderColor = ThemeColors.Primary,
                unfocusedBorderColor = ThemeColors.Outline
            )
        )
    }
}
