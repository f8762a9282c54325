/*
 * Click handler that navigates the given NavController to the "support_institutions" route on each
 * call.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.navigation.NavController

class SupportInstitutionsNavAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("support_institutions")
    }
}
