/*
 * Composable slot that renders the view model's subtitle text at 13sp.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.ProfileViewModel

/**
 * 副标题内容（13sp）
 */
class ProfileSubtitleContent(private val vm: ProfileViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // subtitleText is called again each time this composable recomposes.
        Text(vm.subtitleText(), fontSize = 13.sp)
    }
}
