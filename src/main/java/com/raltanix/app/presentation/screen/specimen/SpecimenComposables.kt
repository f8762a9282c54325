/*
 * Holds fixed composable slot lambdas for the specimen screens. They cover Chinese labels for the
 * delete, cancel, confirm-delete and retry buttons, plus the search field's placeholder, leading
 * icon and clear icon. Keeping them as vals of an object means every caller passes the same lambda
 * instances instead of building new ones on each recomposition.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

internal object SpecimenComposables {
    /**
     * The RowScope receiver matches the content slot of Material 3 buttons, so this label and the
     * other RowScope ones can be passed straight in.
     */
    val deleteButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            "删除", color = ThemeColors.surface, fontSize = 13.sp, fontWeight = FontWeight.Medium
        )
    }

    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text("取消", color = BodyColor, fontSize = 13.sp)
    }

    /**
     * Has no receiver, unlike the button labels. The icon and text sit vertically centered in a
     * row with a 6dp gap.
     */
    val confirmDeleteLambda: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painterResource(R.drawable.ic_delete),
                null,
                Modifier.size(20.dp),
                ErrorTextColor,
            )
            Spacer(Modifier.width(6.dp))
            Text(
                "确认删除",
                color = TitleColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }

    val retryButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = "重试", fontSize = 12.sp)
    }

    val searchPlaceholderLambda: @Composable () -> Unit = {
        Text(text = "搜索编号、中文名、拉丁名…", fontSize = 12.sp)
    }

    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_search),
            null,
            Modifier.size(16.dp),
            MutedColor,
        )
    }

    /**
     * Unlike the other icons here, it has a content description, so screen readers announce the
     * clear action. It reuses the delete drawable.
     */
    val clearSearchIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_delete),
            "清除搜索",
            Modifier.size(18.dp),
            ErrorTextColor,
        )
    }
}
