/*
 * Top bar content that shows the create button only while no survey is current. Tapping it sets
 * showStart through TopBarShowStartAction.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltanix.app.data.local.PendingFieldSurvey

class TopBarStartButton(
    private val showStart: MutableState<Boolean>,
    private val currentSurvey: PendingFieldSurvey?,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        if (currentSurvey == null) {
            TextButton(
                onClick = remember { TopBarShowStartAction(showStart) },
                content = SurveyComposables.createTextButton,
            )
        }
    }
}
