package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltanix.app.data.local.PendingFieldSurvey

class TopBarStartButton(
    private val showStart: MutableState<Boolean>,
    private val currentSurvey: PendingFieldSurvey?,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The start button appears only when no survey is in progress. With a current survey, this
        // top-bar slot renders nothing.
        if (currentSurvey == null) {
            androidx.compose.material3.Z_2.d(
                onClick = remember { TopBarShowStartAction(showStart) },
                content = SurveyComposables.createTextButton,
            )
        }
    }
}
