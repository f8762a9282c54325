/*
 * Composable slot that renders the view model's title text at 12sp.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.ProfileViewModel

/**
 * 标题内容（12sp）
 */
class ProfileTitleContent(private val vm: ProfileViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only fontSize is set; everything else follows Text's defaults.
        Text(vm.titleText(), fontSize = 12.sp)
    }
}
