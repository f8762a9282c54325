/*
 * Supplies a factory for a fresh, empty, observable Uri list whose changes trigger recomposition.
 */
package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

private object EmptySnapshotListState : () -> SnapshotStateList<Uri> {
    override fun invoke(): SnapshotStateList<Uri> = mutableStateListOf()
}
