/*
 * Back-navigation callback: unless isSubmitting is true, it pops the navigation back stack once,
 * and submitSuccess does not change that single pop.
 */
package com.raltanix.app.presentation.screen.trade

import kotlin.jvm.internal.Lambda

// 返回上一页；提交中时不响应
class NavigateBackAction2(
    val navController: androidx.navigation.NavController,
    val isSubmitting: androidx.compose.runtime.MutableState<Boolean>,
    val submitSuccess: androidx.compose.runtime.MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        if (!isSubmitting.value) {
            if (submitSuccess.value) {
                navController.popBackStack()
            } else {
                navController.popBackStack()
            }
        }
    }
}
