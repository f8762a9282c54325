/*
 * Defines reusable composable body lambdas for placeholder cards built from SkeletonBox shapes.
 * EmptyCardContent is an empty RowScope body. StandardCardContent stacks a header row, three lines
 * and a row of three fixed-width boxes. SkeletonCardContent lays out three centered two-box
 * columns, spaced evenly across a padded row. Each lambda is an extension on ColumnScope or
 * RowScope, so callers must invoke it inside a matching layout.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object AnalysisScreenComposables {

    val EmptyCardContent: @Composable RowScope.() -> Unit = {}

    val StandardCardContent: @Composable ColumnScope.() -> Unit = {
        // Placeholder header: avatar box followed by two text lines
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SkeletonBox(Modifier.size(40.dp), 40.dp)
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives this column all the width left after the 40dp box and the 12dp gap,
            // so the 0.6 and 0.4 fractions below are taken of that remainder.
            Column(modifier = Modifier.weight(1f)) {
                SkeletonBox(Modifier.fillMaxWidth(0.6f), 18.dp)
                Spacer(Modifier.height(6.dp))
                SkeletonBox(Modifier.fillMaxWidth(0.4f), 12.dp)
            }
        }
        Spacer(Modifier.height(16.dp))
        repeat(3) {
            // Only height is passed here, so the width comes from SkeletonBox's default modifier.
            // Every one of the three lines, including the last, is followed by a 12dp gap.
            SkeletonBox(height = 14.dp)
            Spacer(Modifier.height(12.dp))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            repeat(3) {
                SkeletonBox(Modifier.width(60.dp), 24.dp)
            }
        }
    }

    val SkeletonCardContent: @Composable ColumnScope.() -> Unit = {
        // Three placeholder value/label columns side by side
        Row(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            repeat(3) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    SkeletonBox(Modifier.width(50.dp), 26.dp)
                    Spacer(Modifier.height(6.dp))
                    SkeletonBox(Modifier.width(40.dp), 12.dp)
                }
            }
        }
    }
}
