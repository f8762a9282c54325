/*
 * Top bar title made of a fixed bold heading. Only when a survey is given, it adds a one-line
 * subtitle built from the survey's title and start time.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.raltanix.app.data.local.PendingFieldSurvey

/**
 * 采集点标题，有采样点时附带一行副标题。
 *
 * @param survey 采样点 UI 模型，可为空。
 */
class SurveyTitleContent(
    private val survey: PendingFieldSurvey?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Items stack from the top and align to the start edge, so the subtitle sits directly
        // under the heading.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 通用采样点文案
            Text("采集点", fontWeight = FontWeight.Bold)
            // 采样点信息
            if (survey != null) {
                // A null survey skips this line entirely. A long subtitle is cut to one line with
                // an ellipsis instead of wrapping.
                Text(
                    text = formatSurveyTitle(survey.title, survey.startedAtEpochMillis),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
