/*
 * Renders one specimen row of a lazy list. It looks up the specimen by index, decides whether the
 * current user may delete it, and wraps SpecimenListItem in a padded Box. The detail, history and
 * edit navigation actions, and the optional selection action, are built fresh for that specimen on
 * each call.
 */
package com.raltanix.app.presentation.screen.team

import util.ComposeHelpers
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.model.Specimen
import kotlin.jvm.functions.Function4

/**
 * 标本列表项 Composable 包装类
 */
internal class SpecimenItemContent(
    private val items: List<Specimen>,
    private val isAdmin: Boolean,
    private val isLeader: Boolean,
    private val currentUserId: Int?,
    private val navController: NavController,
    private val vm: TeamDetailViewModel
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    /**
     * Rebuilt for each row with the row's composer and 0 for changed. `items[index]` throws if the
     * index is out of range, so the list count must equal `items.size`.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        ComposeHelpers.emit(composer!!) {
        val specimen = items[index]
        // Example: with isAdmin and isLeader false, collectorIdValue 7 and currentUserId 7,
        // canDelete is true. With neither flag set and neither id matching, it is false.
        val canDelete = isAdmin || isLeader || specimen.collectorIdValue == currentUserId || specimen.userIdValue == currentUserId
        Box(modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 3.dp), contentAlignment = Alignment.TopStart) {
            SpecimenListItem(
                specimen, 
                NavigateToSpecimenDetail(navController, specimen), 
                NavigateToSpecimenHistory(navController, specimen), 
                NavigateToEditSpecimen(navController, specimen), 
                if (canDelete) SelectSpecimenAction2(vm, specimen) else null
            )
        }
        }
    }
}
