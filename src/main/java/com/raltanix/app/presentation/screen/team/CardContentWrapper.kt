/*
 * Adapts a no-argument composable to the three-argument column-content shape, running it inside
 * ComposeHelpers.emit.
 */
package com.raltanix.app.presentation.screen.team

import util.ComposeHelpers
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

/**
 * 卡片内容包装类
 */
private class CardContentWrapper(
    private val content: @Composable () -> Unit
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer?, changed: Int) {
        // The !! throws on a null composer, and the column scope and changed flags are never read.
        ComposeHelpers.emit(composer!!) {
        content()
        }
    }
}
