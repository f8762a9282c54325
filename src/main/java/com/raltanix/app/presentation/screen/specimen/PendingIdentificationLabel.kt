/*
 * Builds the label text, appending a space and the view model's loadedCount only while
 * statusFilter equals 2; with a count of 5 it reads "待鉴定 5".
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class PendingIdentificationLabel(private val vm: MySpecimensViewModel) {

    @Composable
    operator fun invoke() {
        Text(
            text = if (vm.statusFilter == 2) "待鉴定 " + vm.loadedCount else "待鉴定",
            fontSize = 11.sp
        )
    }
}
