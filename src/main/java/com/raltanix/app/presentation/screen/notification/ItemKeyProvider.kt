/*
 * Looks up the invite at a list index and returns its "invite-<id>" key; an index outside the list
 * throws.
 */
package com.raltanix.app.presentation.screen.notification

import app.model.TeamInviteItem

class ItemKeyProvider(
    private val items: List<TeamInviteItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = InviteKeyFunction(items[index])
}
