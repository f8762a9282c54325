/*
 * Defines three decorative icon composables and wraps each in a ComposableLambda stored on the
 * ProfileComposables object. Every icon uses the shared tint and a 16dp padding. The first two
 * draw the same drawable, and the third draws a second gradient drawable.
 */
package com.raltanix.app.presentation.screen.profile

import com.raltanix.app.presentation.theme.Constants
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R

/**
 * The contentDescription is null, so accessibility services treat this icon as decorative and do
 * not announce it.
 */
internal val ProfileIconComposable1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.item_bg_grad1),
        contentDescription = null,
        modifier = Modifier.padding(16.dp),
        tint = Constants.iconTint,
    )
}

internal val ProfileIconComposable2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.item_bg_grad1),
        contentDescription = null,
        modifier = Modifier.padding(16.dp),
        tint = Constants.iconTint,
    )
}

internal val ProfileIconComposable3: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.item_bg_grad2),
        contentDescription = null,
        modifier = Modifier.padding(16.dp),
        tint = Constants.iconTint,
    )
}

object ProfileComposables {

/**
 * Each wrapper passes composableLambdaInstance a distinct integer key, tracked set to false, and
 * one of the icon lambdas above as its block.
 */
val ProfileIconLambda1: ComposableLambda = composableLambdaInstance(
    -1249065162,
    false,
    ProfileIconComposable1,
)

val ProfileIconLambda2: ComposableLambda = composableLambdaInstance(
    1434556781,
    false,
    ProfileIconComposable2,
)

val ProfileIconLambda3: ComposableLambda = composableLambdaInstance(
    1948524576,
    false,
    ProfileIconComposable3,
)

}
