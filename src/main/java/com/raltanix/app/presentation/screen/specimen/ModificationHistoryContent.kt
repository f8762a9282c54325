/*
 * Builds a Compose section for a specimen's modification history out of state holders that the
 * caller passes in. A header row holds an accent bar and a title, with a text button beside them.
 * The button's click handler, HistoryToggleAction, is built from all five constructor values, and
 * its label comes from HistoryToggleButton, which reads the loading and show flags. Below the
 * header, showHistory decides between drawing every entry in historyList and drawing only the
 * first one as a preview. The class keeps no state of its own: it reads the given MutableState
 * values during composition, so changes made to them elsewhere redraw it.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope
import app.model.SpecimenHistory

class ModificationHistoryContent(
    private val showHistory: MutableState<Boolean>,
    private val specimenId: Int,
    private val scope: CoroutineScope,
    private val historyLoading: MutableState<Boolean>,
    private val historyList: MutableState<List<SpecimenHistory>>
) {
    /**
     * A ColumnScope extension lambda, so the caller must invoke it from inside a column-scoped
     * container.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Accent bar in front of the section title
                    Box(
                        modifier = Modifier.width(4.dp).height(18.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(ThemeColors.TextSecondary)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        "\u4fee\u6539\u8bb0\u5f55", color = ThemeColors.TextPrimary,
                        fontSize = 15.sp, fontWeight = FontWeight.Bold
                    )
                }
                // Created again each time this lambda recomposes. It receives the same state
                // holders and coroutine scope that the section reads below.
                val onToggle: () -> Unit = HistoryToggleAction(
                    showHistory, specimenId,
                    scope, historyLoading, historyList
                )
                // The button label is drawn by calling invoke on a HistoryToggleButton built from
                // the loading and show flags.
                TextButton(
                    onClick = onToggle,
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    content = { with(HistoryToggleButton(historyLoading, showHistory)) { invoke() } }
                )
            }
            if (showHistory.value) {
                Spacer(Modifier.height(8.dp))
                // The placeholder needs both an empty list and no load in progress. While loading
                // with an empty list, the else branch loops over zero entries, so nothing appears
                // under the header.
                if (historyList.value.isEmpty() && !historyLoading.value) {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "\u6682\u65e0\u4fee\u6539\u8bb0\u5f55", color = ThemeColors.TextSecondary,
                            fontSize = 13.sp
                        )
                    }
                } else {
                    for ((index, entry) in historyList.value.withIndex()) {
                        // A spacer goes only between entries, never before the first. For example,
                        // three entries get two 10dp gaps.
                        if (index > 0) {
                            Spacer(Modifier.height(10.dp))
                        }
                        HistoryEntry(entry)
                    }
                }
            } else {
                Spacer(Modifier.height(8.dp))
                // The emptiness check guards first(), which throws on an empty list. This branch
                // ignores historyLoading, so the placeholder shows even during a load. It also
                // uses tighter padding and smaller text (8dp and 12sp) than the expanded
                // placeholder (16dp and 13sp).
                if (historyList.value.isNotEmpty()) {
                    HistoryEntry(historyList.value.first(), true)
                } else {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "\u6682\u65e0\u4fee\u6539\u8bb0\u5f55", color = ThemeColors.TextSecondary,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }
}
