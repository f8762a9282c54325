/*
 * Composable lambda object that shows the provider's titleLabel text at 12 sp, calling titleLabel
 * each time it is invoked.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider

class TitleContent(
    private val viewModel: TextProvider
) : @Composable () -> Unit {

    @Composable
    public override operator fun invoke() {
        Text(
            text = this.viewModel.titleLabel(),
            fontSize = 12.sp
        )
    }
}
