/*
 * Composable slot that renders the view model's footer text, left at Text's default font size.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.ProfileViewModel

/**
 * 页脚内容（默认字号）
 */
class ProfileFooterContent(private val vm: ProfileViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(vm.footerText())
    }
}
