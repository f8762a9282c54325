/*
 * Shows a fixed label and appends vm.loadedCount only while vm.statusFilter equals 3.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun IdentifyFailedText(vm: MySpecimensViewModel) {
    Text(if (vm.statusFilter == 3) "鉴定失败 ${vm.loadedCount}" else "鉴定失败", fontSize = 11.sp)
}
