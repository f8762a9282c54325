/*
 * Builds the single-line search field shown as a lazy-list item: typing goes to
 * SearchQueryChangeAction for the view model, the keyboard's search key runs
 * TeamDetailSearchSubmitAction with the query and team id, and the trailing slot holds the member
 * search content built from the keyword, members and selected member. All values are captured when
 * the item is created, so a new query or selection needs a new SearchFieldItem. The field is
 * themed with the accent, surface and text colours and a rounded shape.
 */
package com.raltanix.app.presentation.screen.team

import util.ComposeHelpers
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.TeamMember
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider
import kotlin.jvm.functions.Function3
import com.raltanix.app.presentation.theme.Dimens as Shapes

/**
 * Holds two strings: the query is the text shown in the field, while the keyword only feeds the
 * trailing member content.
 */
class SearchFieldItem(
    private val `$searchQuery`: String,
    private val `$vm`: TeamDetailViewModel,
    private val `$teamId`: Int,
    private val `$s`: TextProvider,
    private val `$searchKeyword`: String,
    private val `$members`: List<TeamMember>,
    private val `$selectedMemberId`: Int?,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(it: LazyItemScope, composer: Composer, i: Int) {
        // Skip when nothing this item reads has changed.
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            // The Search IME action makes the keyboard offer a search key, which fires the
            // onSearch handler below.
            val imeAction = KeyboardOptions(imeAction = ImeAction.Search)
            // The submit action captures the query text as of this composition, not a later field
            // value.
            val searchAction = KeyboardActions(
                onSearch = TeamDetailSearchSubmitAction(
                    `$vm`,
                    `$searchQuery`,
                    `$teamId`,
                ),
            )
            // Only the accent, surface and text theme colours are passed here. Every other colour
            // slot keeps its default.
            ComposeHelpers.emit(composer) {
                val inputColors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = ThemeColors.accentColor,
                    cursorColor = ThemeColors.accentColor,
                    focusedContainerColor = ThemeColors.surfaceColor,
                    focusedTextColor = ThemeColors.textColor,
                )
                val shape = Shapes.rounded(10)
                // The leading icon comes from a shared composable singleton called with zero
                // change flags.
                OutlinedTextField(
                    `$searchQuery`,
                    SearchQueryChangeAction(`$vm`),
                    modifier,
                    placeholder = { SheetSearchHint(`$s`)() },
                    leadingIcon = { TeamComposableSingletons.TintedIconLambda(currentComposer, 0) },
                    trailingIcon = {
                        TeamMemberSearchContent(`$searchKeyword`, `$members`, `$vm`, `$teamId`, `$selectedMemberId`)
                    },
                    keyboardOptions = imeAction,
                    keyboardActions = searchAction,
                    singleLine = true,
                    shape = shape,
                    colors = inputColors,
                )
            }
        }
    }
}
