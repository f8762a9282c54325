package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** List item with the buttons switching between the full view and the latest point. */
internal fun surveyControlsItemLambda(focusOnLatest: MutableState<Boolean>): @Composable (LazyItemScope) -> Unit = {
    Row(
        Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
        content = {
            OutlinedButton(
                onClick = {
                    focusOnLatest.value = false
                },
                modifier = Modifier.weight(1f),
                content = SurveyComposableSingletons.viewAllButton,
            )
            Button(
                onClick = {
                    focusOnLatest.value = true
                },
                modifier = Modifier.weight(1f),
                content = SurveyComposableSingletons.locateButton,
            )
        },
    )
}
