package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.Composer
import androidx.compose.runtime.z0_2
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TeamScreenWrapper(private val modifier: Modifier,private val changedFlags: Int,private val defaultFlags: Int): Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Override
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Uses the captured changedFlags, not the parameter; setting the lowest bit forces
        // PlaceholderList to run again instead of skipping.
        PlaceholderList(modifier, composer, z0_2.a(this.changedFlags or 1),defaultFlags)
    }
}
