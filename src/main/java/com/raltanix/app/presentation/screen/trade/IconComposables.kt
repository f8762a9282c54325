/*
 * Holds two fixed composable lambdas, one for the drawable icon and one for the vector icon, ready
 * to pass as content slots.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable

internal object IconComposables {
    val drawableIconLambda: @Composable () -> Unit = { DrawableIconContent() }
    val vectorIconLambda: @Composable () -> Unit = { VectorIconContent() }
}
