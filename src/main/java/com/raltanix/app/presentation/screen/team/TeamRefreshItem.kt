/*
 * Lazy-list item that lays out a column with 16dp padding. The column holds a warning line with
 * the dashboard view model's error message, and under it a text button. The button runs
 * JoinTeamAction for this item's teamId, and TeamButtonTextContent renders its label with the same
 * TextProvider.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors
import kotlin.jvm.functions.Function3
import util.ComposeHelpers

class TeamRefreshItem(
    private val vm: TeamDashboardViewModel,
    private val teamId: Int,
    private val texts: TextProvider
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Emits the content when the change flags differ from 16 or the composer cannot skip;
        // otherwise the whole group is skipped.
        if ((changed and 81) != 16 || !composer.skipping) {
            // Column with 16dp padding
            val modifier = Modifier.padding(16.dp)
            ComposeHelpers.emit(composer) {
                Column(modifier, Arrangement.Top, Alignment.Start) {
                    // The prefix here is a fixed literal, while the button label below comes from
                    // TextProvider.
                    Text("部分数据未刷新：${vm.errorMessage}", color = ThemeColors.warningTextColor)
                    // A new JoinTeamAction is built on each composition and carries the same vm
                    // and teamId.
                    TextButton(JoinTeamAction(vm, teamId)) { TeamButtonTextContent(texts) }
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
