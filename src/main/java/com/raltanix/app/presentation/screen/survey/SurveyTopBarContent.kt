/*
 * Top bar navigation button, drawn with the shared back icon, that pops the back stack when
 * tapped.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class SurveyTopBarContent(
    private val navController: NavController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = NavigateBackAction(navController), content = SurveyComposableSingletons.backIcon)
    }
}
