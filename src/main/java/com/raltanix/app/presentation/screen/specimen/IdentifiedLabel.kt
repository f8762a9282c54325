/*
 * Renders a small "已鉴定" label, and appends the view model's loadedCount only while vm.statusFilter
 * equals 1.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class IdentifiedLabel(
    private val vm: MySpecimensViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = if (vm.statusFilter == 1) "已鉴定 ${vm.loadedCount}" else "已鉴定",
            fontSize = 11.sp,
        )
    }
}
