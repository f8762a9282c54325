/*
 * Click callback that navigates the given NavController to the route "create_team" each time it is
 * invoked.
 */
package com.raltanix.app.presentation.screen.team

import androidx.navigation.NavController
import kotlin.jvm.functions.Function0

class NavigateToCreateTeamAction(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        this.navController.navigate("create_team")
    }
}
