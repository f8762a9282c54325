/*
 * Restart entry that recomposes SkeletonBox with the captured modifier, passing the captured
 * change flags with their lowest bit set regardless of the flags given to invoke.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.Composer
import util.ComposeHelpers
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

/**
 * Restart lambda that recomposes [TeamDivider] with the captured modifier.
 */
class ModifierContent(
    private val `$modifier`: Modifier,
    private val `$$changed`: Int,
    private val `$$default`: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        ComposeHelpers.emit(composer, `$$changed` or 1) { SkeletonBox(modifier = `$modifier`) }
    }
}
