/*
 * Shared composable lambdas for survey icons, button contents and the delete prompt, each built
 * once as an object field and reused wherever it is passed as slot content.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.CenterFocusStrong
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:class-naming")
internal object SurveyComposableSingletons {
    @JvmField
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.ArrowBack, "返回")
    }

    /**
     * Tinted with the theme's error color, unlike the back icon.
     */
    @JvmField
    val deleteIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.DeleteOutline, "删除采集点", tint = MaterialTheme.colorScheme.error)
    }

    /**
     * Button row content: an 18 dp icon without a content description, a 6 dp spacer, then the
     * label; the RowScope receiver fits a button's content slot.
     */
    @JvmField
    val viewAllButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Visibility, null, modifier = Modifier.Companion.size(18.dp))

        Spacer(Modifier.Companion.size(6.dp))
        Text("查看全部")
    }

    /**
     * Same icon, gap and label layout as viewAllButton.
     */
    @JvmField
    val locateButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.CenterFocusStrong, null, modifier = Modifier.size(18.dp))

        Spacer(Modifier.Companion.size(6.dp))
        Text("定位到最新点")
    }

    /**
     * Label-only content for the same RowScope button slot.
     */
    @JvmField
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text("取消")
    }

    @JvmField
    val deleteConfirmText: @Composable () -> Unit = {
        Text("删除采集点？")
    }
}
