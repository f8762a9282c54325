/*
 * Composable tab label: while the view model's status filter is 0 it appends the loaded count, for
 * example "全部 12", and otherwise shows only "全部".
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class AllLabelContent(private val vm: MySpecimensViewModel) : @Composable () -> Unit {
    /** 「全部」标签：筛选值为 0 时附带条数 */
    @Composable
    override fun invoke() {
        Text(text = if (vm.statusFilter == 0) "全部 " + vm.loadedCount else "全部", fontSize = 11.sp)
    }
}
