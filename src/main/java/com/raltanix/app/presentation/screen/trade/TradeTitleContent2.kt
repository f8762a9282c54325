/*
 * Shows the field label followed by a unit in full-width parentheses. The strain unit is used only
 * when the view model's specimenType equals 菌株; any other value gets the default unit.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

// 标题后按样本类型附加单位
internal class TradeTitleContent2(
    private val s: TextProvider,
    private val viewModel: ProvincePickerViewModel,
) {
    @Composable
    operator fun invoke() {
        Text(
            s.fieldLabel() + "（" +
                (if (viewModel.specimenType.value == "菌株") s.strainUnit() else s.defaultUnit()) +
                "）",
        )
    }
}
