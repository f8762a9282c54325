/*
 * Callback that navigates the held NavController to the privacy policy route when invoked.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.navigation.NavController

/**
 * 点击处理（跳转隐私政策）
 */
class PrivacyPolicyClickHandler(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("privacy_policy")
    }
}
