/*
 * Builds the team detail lazy list from precomputed values in a fixed order. An error row comes
 * first, but only when the view model has an error message. Then come the stats, search and
 * specimen header rows. Last is the specimen area, which shows a loading row, an empty-result row,
 * or one row per specimen followed by a load-more row while pages remain.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import app.model.Specimen
import app.model.TeamMember
import app.text.TeamScreenState

internal class TeamDetailLazyContent(
    private val vm: TeamDashboardViewModel,
    private val specimens: List<Specimen>,
    private val teamId: Int,
    private val specimenState: TeamScreenState,
    private val actualMemberCount: Int,
    private val totalSpecimens: Int,
    private val identifiedCount: Int,
    private val unidentifiedCount: Int,
    private val failedCount: Int,
    private val avgPerMember: String,
    private val members: List<TeamMember>,
    private val currentUserId: Int?,
    private val navController: NavController
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A non-empty error message adds the TeamRefreshItem row above the normal content rather
        // than replacing it.
        if (vm.errorMessage.isNotEmpty()) {
            scope.item("partial_error") {
                TeamRefreshItem(vm, teamId, specimenState)(this, currentComposer, 0)
            }
        }
        scope.item("stats") {
            TeamHeaderItem(
                vm,
                actualMemberCount,
                totalSpecimens,
                identifiedCount,
                unidentifiedCount,
                failedCount,
                avgPerMember,
                teamId
            )(this)
        }
        scope.item("search") {
            TeamSearchField(vm, teamId, specimenState, members)(this)
        }
        scope.item("specimen_header") {
            // The header shows vm.totalCount, not specimens.size, so it can exceed the number of
            // rows loaded so far.
            SpecimenSummaryItem(specimenState, vm.totalCount)(this)
        }
        // Loading is checked before emptiness, so an empty list that is still loading shows the
        // loading row instead of the empty message.
        if (vm.isLoading) {
            scope.item("specimens_loading", content = TeamScreenLambdas.listDividerItemLambda)
        } else if (specimens.isEmpty()) {
            scope.item("empty_specimens") {
                KeywordHeaderItem(specimenState, vm.searchKeyword)(this, currentComposer, 0)
            }
        } else {
            scope.items(
                count = specimens.size,
                key = ListItemKey(specimens),
                contentType = IndexedContentTypeFunction(specimens),
                itemContent = { MemberItemContent(specimens, vm, currentUserId, navController)(this, it) }
            )
            // Offer loading more while further pages remain
            if (vm.currentPage < vm.totalPageCount) {
                scope.item("load_more") {
                    ActionItem(vm, teamId, specimenState)
                }
            }
        }
    }
}
