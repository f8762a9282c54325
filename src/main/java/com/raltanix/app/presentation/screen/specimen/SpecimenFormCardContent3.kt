/*
 * Composable column body for a specimen form card. A row pairs an editable specimen-code field
 * with a read-only collector field, and a full-width date field sits below it. Every value arrives
 * as a constructor argument, and edits leave only through the passed callbacks. The card therefore
 * keeps no state of its own, and typed text appears only after the caller rebuilds it with the new
 * values.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.component.LabeledTextField
import com.raltanix.app.presentation.theme.ThemeColors.AccentColor
import com.raltanix.app.presentation.theme.ThemeColors.FieldContainerColor
import com.raltanix.app.presentation.theme.ThemeColors.OutlineColor

internal class SpecimenFormCardContent3(
    private val collectDate: String,
    private val onCollectDateChange: (String) -> Unit,
    private val specimenCode: String,
    private val onSpecimenCodeChange: (String) -> Unit,
    private val collectorName: String,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // 第一行：标本编号与采集人并排，采集人只读展示
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The shown value has every hyphen stripped, so a code of A-12-3 displays as A123;
            // what is written back is decided by the handler built below. This field and the
            // collector field both take weight 1f, so they split the row width equally.
            OutlinedTextField(
                value = specimenCode.replace("-", ""),
                onValueChange = remember(onSpecimenCodeChange) {
                    // remember keyed on the callback keeps one handler instance across
                    // recompositions and builds a new one only when a different callback is passed
                    // in.
                    SpecimenCodeChangeHandler(
                        onSpecimenCodeChange = onSpecimenCodeChange,
                    )
                },
                modifier = Modifier.weight(1f),
                label = SpecimenScreenLambdas.SpecimenNumberLabel,
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = FieldContainerColor,
                    unfocusedContainerColor = FieldContainerColor,
                    focusedBorderColor = AccentColor,
                    unfocusedBorderColor = OutlineColor,
                    focusedLabelColor = AccentColor,
                ),
            )
            // The collector name is display-only: readOnly blocks typing, and the no-op callback
            // discards any change event that still arrives.
            LabeledTextField(
                label = "采集人",
                value = collectorName,
                onValueChange = NoOpStringAction,
                modifier = Modifier.weight(1f),
                readOnly = true,
            )
        }
        // This 12dp vertical gap matches the 12dp horizontal spacing inside the row above.
        Spacer(modifier = Modifier.height(12.dp))
        // 采集日期 第二行，全宽
        LabeledTextField(
            label = "采集日期",
            value = collectDate,
            onValueChange = onCollectDateChange,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
