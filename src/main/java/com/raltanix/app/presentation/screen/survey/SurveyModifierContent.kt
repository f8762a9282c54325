/*
 * Composable wrapper that pairs a survey with a Modifier from the caller and draws SurveyTitleLine
 * with both.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltanix.app.data.local.PendingFieldSurvey

/**
 * 采样点卡片。
 *
 * @param survey 采样点 UI 模型。
 * @param modifier Modifier。
 */
class SurveyModifierContent(
    private val survey: PendingFieldSurvey,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The modifier passes through unchanged, so the caller sets sizing such as row weight.
        SurveyTitleLine(survey, this.modifier)
    }
}
