/*
 * Holds reusable composable lambdas for the trade screens: two icons and two identical centered
 * loading spinners. The spinners differ only in their receiver. One takes a lazy grid item scope
 * and the other a lazy list item scope, so each can be passed straight to the item blocks of the
 * matching lazy container. Because they are vals in an object, each lambda is created once and
 * shared by every caller.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors

object TradeComposables4 {

    // Drawable resource ids are referenced by their raw values.
    val IconContent: @Composable () -> Unit = {
        Icon(painter = painterResource(2131165297), contentDescription = null)
    }

    /**
     * Unlike IconContent, this icon is fixed at 20dp and tinted with the theme icon color instead
     * of the default content color.
     */
    val SmallIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131165341),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = ThemeColors.IconTint
        )
    }

    /**
     * A full-width box with 16dp of padding centers a 24dp spinner with a 2dp stroke. No progress
     * value is passed, so the spinner is indeterminate.
     */
    val GridHeaderLambda: @Composable LazyGridItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = ThemeColors.Primary,
                strokeWidth = 2.dp
            )
        }
    }

    /**
     * This draws the same spinner as GridHeaderLambda, so both must be changed together to keep
     * them looking the same.
     */
    val GridFooterLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = ThemeColors.Primary,
                strokeWidth = 2.dp
            )
        }
    }
}
