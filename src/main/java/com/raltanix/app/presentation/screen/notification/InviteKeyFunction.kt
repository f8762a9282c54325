/*
 * Maps an invite to a string list key, so inviteId 42 gives "invite-42".
 */
package com.raltanix.app.presentation.screen.notification

import app.model.TeamInviteItem

object InviteKeyFunction : (TeamInviteItem) -> Any {
    override fun invoke(item: TeamInviteItem): String = "invite-${item.inviteId}"
}
