/*
 * Renders one lazy-list item: it picks the announcement at the current index and shows it in a
 * home message card whose action opens the notifications screen. The list and the index are both
 * Compose state read during composition, so changing either one recomposes this item.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal class AnnouncementsItemContent(
    private val announcements: MutableState<List<String>>,
    private val currentAnnouncementIndex: MutableIntState,
    private val defaultAnnouncements: List<String>,
    private val navController: NavController
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Falls back to the first default announcement when the index is out of range
        val currentAnnouncement = announcements.value.getOrElse(
            currentAnnouncementIndex.intValue
        ) {
            // first() throws if the default list is empty. For example, index 3 against a two-item
            // list reaches this branch, so the defaults need at least one entry.
            defaultAnnouncements.first()
        }
        HomeMessageCard(currentAnnouncement, NotificationsNavAction(navController))
    }
}
