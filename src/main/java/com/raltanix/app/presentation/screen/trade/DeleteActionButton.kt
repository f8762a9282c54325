/*
 * Supplies button-row content that shows either a 16 dp progress spinner with a 2 dp stroke or one
 * line of error-coloured text. The choice is made each time it composes, by reading the shared
 * isDeleting state that the owner of this object also holds.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * 删除按钮内容，删除中显示加载指示器，否则显示按钮文字。
 * @param isDeleting 删除进行中标志。
 * @param s 界面文本。
 */
class DeleteActionButton(
    private val isDeleting: MutableState<Boolean>,
    private val s: TextProvider
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        intValue: Int
    ) {
        util.ComposeHelpers.emit(composer) {
            // Same skip test as the other row contents: content is drawn unless the flags masked
            // with 0x51 equal 16 and the composer is skipping.
            if ((intValue and 0x51) != 16 || !composer.skipping) {
                // Only one of the two is shown at a time, so the text disappears for as long as
                // isDeleting is true.
                if (isDeleting.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(
                        text = s.text498(),
                        color = ThemeColors.error,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
