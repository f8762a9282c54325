/*
 * Renders one team as a card. TeamItem wraps a Material card, decides whether it is clickable,
 * reads the current string set and hands the team to TeamCardContent2. TeamCardContent2 lays out
 * an icon tile, the name with an optional pending tag, a member and leader line, Edit and Join
 * buttons, and up to two lines of description. Neither function holds state: every flag and
 * callback comes from the caller.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.Team
import app.text.CartStringSet
import app.text.LocalStrings

/**
 * Draws the header and body of the card. onEditClick also acts as the switch for the Edit button,
 * which appears only when it is non-null.
 */
@Composable
private fun ColumnScope.TeamCardContent2(
    team: Team,
    s: CartStringSet,
    leaderDisplayName: String,
    onEditClick: (() -> Unit)?,
    onJoinClick: () -> Unit,
    joinEnabled: Boolean,
    isJoining: Boolean
){
    // This inner column carries the 16dp card padding, so no content here touches the card edge.
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(ThemeColors.PrimaryLight, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
                ) {
                Icon(
                    painter = painterResource(R.drawable.thumbs_up_icon),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = ThemeColors.Primary
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Weight 1 gives the text block all the width left after the 44dp tile, the 12dp gap
            // and the buttons, so the buttons keep their size and long text is cut instead.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // With fill = false the name takes only the width it needs, up to what is
                    // left. A short name keeps the pending tag right beside it, and a long one
                    // ends in an ellipsis before the tag.
                    Text(text = team.name ?: "", modifier = Modifier.weight(1f, fill = false), color = ThemeColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // 待审状态标签
                    if (team.isPending) {
                        Spacer(modifier = Modifier.width(6.dp))
                        Box(
                            modifier = Modifier
                                .background(ThemeColors.Warning.copy(alpha = 0.12f), RoundedCornerShape(4.dp))
                                .padding(horizontal = 6.dp, vertical = 2.dp)
                        ) {
                            Text(text = "审核中", color = ThemeColors.Warning, fontSize = 10.sp, fontWeight = FontWeight.Medium)
                        }

                    }
                }
                Spacer(modifier = Modifier.height(3.dp))
                // A null count shows as 0. With 5 members the line reads 5, the member unit, a
                // dot, the leader label and then the leader name.
                val memberCount = team.memberCount ?: 0
                Text(text = "$memberCount ${s.memberUnit} · ${s.leaderLabel} $leaderDisplayName", color = ThemeColors.TextSecondary, fontSize = 12.sp)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                if (onEditClick != null) {
                    OutlinedButton(
                        onClick = onEditClick,
                        modifier = Modifier.height(32.dp),
                        shape = RoundedCornerShape(8.dp),
                        border = BorderStroke(1.dp, ThemeColors.Primary),
                        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
                    ) {

                        Text(s.Edit())
                    }
                }
                // Join can be pressed only while joinEnabled is true. isJoining switches the label
                // between Unjoin and Join but does not change whether the button is enabled.
                Button(
                    onClick = onJoinClick,
                    modifier = Modifier.height(32.dp),
                    enabled = joinEnabled,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.Primary),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp)
                ) {
                    Text(if (isJoining) s.Unjoin() else s.Join())
                }
            }

        }
        // A null or blank description also adds no spacer, so the card ends right after the header
        // row. The check also lets description be passed as a plain String below.
        if (!team.description.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(8.dp))
            // The text is capped at two lines with an ellipsis, so a long description does not
            // grow the card.
            Text(text = team.description, color = ThemeColors.TextTertiary, fontSize = 13.sp, lineHeight = 18.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
        }

    }
}

/** One team of the team list: a card with the header that [TeamCardContent2] draws; a tap opens it when onClick is given. */
@Composable
fun TeamItem(
    team: Team,
    onClick: (() -> Unit)?,
    onJoinClick: () -> Unit,
    joinEnabled: Boolean,
    isJoining: Boolean,
    onEditClick: (() -> Unit)? = null
) {
    val cardModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)
    // clickable is added only for a non-null onClick, so read-only cards have no ripple and no
    // click semantics.
    Card(
        modifier = if (onClick != null) cardModifier.clickable(onClick = onClick) else cardModifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.CardBackground)
    ) {
        // Strings are read from LocalStrings at composition time. A team without a leader gets an
        // empty name, which leaves the leader label with nothing after it.
        TeamCardContent2(team, LocalStrings.current.strings, team.leader?.name ?: "", onEditClick, onJoinClick, joinEnabled, isJoining)
    }
}
