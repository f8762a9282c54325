package com.raltanix.app.presentation.screen.team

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
import shapes.Shapes

/**
 * Lazy-list item holding the member search input. Edits go to SearchQueryChangeAction and the
 * keyboard action goes to SearchSubmitAction, both bound to the captured view model.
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
            val imeAction = androidx.compose.foundation.text.f0_2(0, 3, 23)
            // SearchSubmitAction captures the query this item was built with, so a submit uses the
            // text from the latest composition that built this item.
            val searchAction = androidx.compose.foundation.text.e0_2(
                TeamDetailSearchSubmitAction(
                    `$vm`,
                    `$searchQuery`,
                    `$teamId`,
                ),
                47,
            )
            // Only the accent, surface and text theme colours are passed here. Every other colour
            // slot is left at 0L.
            val inputColors = androidx.compose.material3.O3.d(
                0L,
                0L,
                0L,
                ThemeColors.accentColor,
                ThemeColors.accentColor,
                0L,
                0L,
                ThemeColors.surfaceColor,
                ThemeColors.textColor,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                composer,
                2147477455,
            )
            val shape = Shapes.rounded(10)
            // The shown query comes from $searchQuery, while the change handler writes to the view
            // model rather than local state. Typed text therefore reappears only when the view
            // model's query flows back into a new item.
            androidx.compose.material3.S3.b(
                `$searchQuery`,
                SearchQueryChangeAction(`$vm`),
                modifier,
                false,
                false,
                null,
                null,
                androidx.compose.runtime.internal.b_2.b(
                    composer,
                    -713232159,
                    SearchPlaceholder(`$s`),
                ),
                TeamComposableSingletons.tintedIconLambda,
                androidx.compose.runtime.internal.b_2.b(
                    composer,
                    -727992801,
                    TeamMemberSearchContent(
                        `$searchKeyword`,
                        `$members`,
                        `$vm`,
                        `$teamId`,
                        `$selectedMemberId`,
                    ),
                ),
                null,
                null,
                null,
                false,
                null,
                imeAction,
                searchAction,
                true,
                0,
                0,
                null,
                shape,
                inputColors,
                composer,
                918552960,
                12779520,
                0,
                1866872,
            )
        }
    }
}
