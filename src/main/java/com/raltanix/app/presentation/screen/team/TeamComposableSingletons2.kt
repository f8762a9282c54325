/*
 * Holds skeleton placeholders for loading states: two lazy-list item bodies and a card body that
 * stand in for text lines and a card header. Each is a top-level value, so one lambda instance is
 * shared by every caller.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

internal val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    SkeletonBox(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
            .clip(RoundedCornerShape(4.dp))
    )
}

/**
 * Delegates to TeamPlaceholderText so that the half-width bar can also be used outside a lazy
 * list.
 */
internal val itemLambda: @Composable LazyItemScope.() -> Unit = {
    TeamPlaceholderText()
}

// Skeleton placeholder shown inside a card while content loads
internal val cardContentLambda: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left to right: a 44 dp square, two stacked bars in the middle, and an 80 by 32 dp
            // block.
            SkeletonBox(modifier = Modifier.size(44.dp).clip(RoundedCornerShape(12.dp)))
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the middle column whatever width the fixed pieces leave, so the 0.6
            // and 0.4 fractions apply to that remainder; on a 360 dp card, 16 dp padding per side
            // leaves 328 dp, minus 44 + 12 + 80 = 136 gives 192 dp, so the bars are about 115 dp
            // and 77 dp wide.
            Column(modifier = Modifier.weight(1f)) {
                SkeletonBox(modifier = Modifier.fillMaxWidth(0.6f).height(16.dp).clip(RoundedCornerShape(4.dp)))
                Spacer(modifier = Modifier.height(6.dp))
                SkeletonBox(modifier = Modifier.fillMaxWidth(0.4f).height(12.dp).clip(RoundedCornerShape(4.dp)))
            }
            SkeletonBox(modifier = Modifier.width(80.dp).height(32.dp).clip(RoundedCornerShape(8.dp)))
        }
    }
}

/** A text line's placeholder while the list loads: a rounded skeleton bar of half the width. */
@Composable
internal fun TeamPlaceholderText() {
    SkeletonBox(modifier = Modifier.fillMaxWidth(0.5f).height(14.dp).clip(RoundedCornerShape(4.dp)))
}
