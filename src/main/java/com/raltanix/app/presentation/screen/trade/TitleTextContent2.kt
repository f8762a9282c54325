/*
 * Shows the title from the TextProvider as default-styled Text, read again on each composition.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

// 标题文字
class TitleTextContent2(
    private val model: TextProvider
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Text(
            model.titleText()
        )
    }
}
