/*
 * Holds shared composable lambdas: three button labels drawn as Text, and two destination bodies
 * that show AddSpecimenScreen without a controller or any route argument.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The labels are single lambdas held by this object, so every composition reuses the same instance.
 */
object DialogLambdas {
/**
 * The RowScope receiver matches the content slot of Material3 buttons, so this label and the other
 * two can be passed to a button directly.
 */
val laterButtonContent: @Composable RowScope.() -> Unit = {
    Text("\u7a0d\u540e")
}

/**
 * Ignores the back stack entry, so the screen gets no route arguments.
 */
val specimenPreviewA: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    com.raltanix.app.presentation.screen.specimen.AddSpecimenScreen()
}

/**
 * Renders the same screen as specimenPreviewA.
 */
val specimenPreviewB: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    com.raltanix.app.presentation.screen.specimen.AddSpecimenScreen()
}

val updateNowButtonContent: @Composable RowScope.() -> Unit = {
    Text("\u7acb\u5373\u66f4\u65b0")
}

val returnToReadButtonContent: @Composable RowScope.() -> Unit = {
    Text("\u8fd4\u56de\u9605\u8bfb\u4e0e\u9009\u62e9")
}
}
