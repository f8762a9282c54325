/*
 * Replays DashboardSkeleton with the modifier captured at construction. It hands
 * ComposeHelpers.emit the stored change flags with the lowest bit forced on, e.g. 4 becomes 5 and
 * 5 stays 5.
 */
package com.raltanix.app.presentation.screen.team

import util.ComposeHelpers
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TeamScreenWrapper(private val modifier: Modifier,private val changedFlags: Int,private val defaultFlags: Int): Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Override
    override fun invoke(composer: Composer, changedFlags: Int) {
        ComposeHelpers.emit(composer, this.changedFlags or 1) { DashboardSkeleton(modifier) }
    }
}
