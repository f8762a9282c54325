/*
 * Provides a shared row-scoped composable lambda that draws nothing, for use as empty slot
 * content.
 */
package com.raltanix.app.presentation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

private object EmptyContentLambdas {
    val emptyContentLambda: @Composable RowScope.() -> Unit = {}
}
