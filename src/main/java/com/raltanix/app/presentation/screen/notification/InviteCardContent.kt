/*
 * Renders one pending team invite as a card in a lazy list. The invite at the given index becomes
 * a NotificationItem. Tapping the card clears inviteError and stores that item in
 * selectedNotification, which this class shares with the rest of the screen.
 */
package com.raltanix.app.presentation.screen.notification

import util.ComposeHelpers

import app.model.NotificationItem
import app.model.TeamInviteItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function4

internal class InviteCardContent(
    private val items: List<TeamInviteItem>,
    private val inviteError: MutableState<String>,
    private val selectedNotification: MutableState<NotificationItem?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // Unless the caller already classified itemScope, it is compared with the stored value:
        // bit 4 means changed and 2 means same. Index gets 0x20 or 0x10 the same way.
        if ((changed and 0xe) == 0) {
            changed = changed or if (composer.changed(itemScope)) 4 else 2
        }
        if ((changed and 0x70) == 0) {
            changed = changed or if (composer.changed(index)) 0x20 else 0x10
        }
        // Nothing this item depends on has changed: skip recomposition.
        if ((changed and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val invite = items[index]
        composer.startReplaceableGroup(712506645)
        // A missing team name falls back to the team id, so no null name reaches the text.
        val content = "邀请您加入「${invite.teamName ?: "团队 #${invite.teamId}"}」"
        val notification = NotificationItem(
            title = "团队邀请",
            content = content,
            createdAt = invite.createdAt,
            relatedId = invite.inviteId,
            relatedType = "team_invite"
        )
        composer.startReplaceableGroup(854279299)
        val changedKey = composer.changed(notification)
        var rememberComputeResult = composer.rememberedValue()
        // The click lambda is reused from the slot table unless composer.changed reports a
        // different notification or nothing is stored yet.
        if (changedKey || rememberComputeResult == Composer.Empty) {
            rememberComputeResult = object : () -> Unit {
                override fun invoke() {
                    inviteError.value = ""
                    selectedNotification.value = notification
                }
            }
            composer.updateRememberedValue(rememberComputeResult)
        }
        composer.endReplaceableGroup()
        val onClick = rememberComputeResult as () -> Unit
        // Invite cards pass false for both selection flags and a null delete action, so they never
        // show as selected and offer no delete.
        ComposeHelpers.emit(composer) { NotificationCard(notification, false, false, onClick, null) }
        composer.endReplaceableGroup()
    }
}
