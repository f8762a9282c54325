/*
 * Holds the team screen's composable lambdas that capture no state as properties of one object.
 * Each is created once, and every caller shares that instance instead of allocating a lambda per
 * composition. They fall into three groups: labels and icons for RowScope or plain slots, a
 * centered loading-spinner item, and skeleton placeholder items that LazyColumnContentLambda lays
 * out as card, stats grid, bar and three lines. Apart from the card, which paints its own
 * background, each skeleton piece draws through SkeletonBox and passes only a sized and clipped
 * modifier.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import icons.IconCatalog
import com.raltanix.app.presentation.theme.Dimens

/**
 * 团队页中不捕获任何状态的可组合 lambda，集中为单例。
 */
object TeamScreenLambdas {

    /** 移除成员按钮标签（危险色）。 */
    val removeMemberButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "移出成员",
            color = ThemeColors.Danger,
        )
    }

    /** 统计错误态的重试按钮标签。 */
    val retryLoadStatsLambda: @Composable RowScope.() -> Unit = {
        Text("重试加载统计")
    }

    /** 18dp 着色图标（无内容描述）。 */
    val clearSearchIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131165341),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = ThemeColors.iconTint
        )
    }

    /** 搜索栏清除图标（带无障碍说明）。 */
    val clearSearchTextLambda: @Composable () -> Unit = {
        Icon(
            imageVector = IconCatalog.clearIcon(),
            contentDescription = "清除搜索",
            modifier = Modifier.size(16.dp),
            tint = ThemeColors.iconTint
        )
    }

    /** 加载中：居中的圆形进度指示器。 */
    val listDividerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 40.dp),
            contentAlignment = Alignment.Center
        ) {
            // The 24dp indicator sits inside 40dp of vertical padding, so the item stands 104dp
            // tall. No progress value is passed, so it spins indeterminately, drawn in the divider
            // color.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = ThemeColors.dividerColor
            )
        }
    }

    /** 骨架加载：顶部整块背景。 */
    val skeletonCardItemLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .background(ThemeColors.skeletonColor)
        )
    }

    /** 骨架加载：统计行（两排各三个）。 */
    val skeletonRowsItemLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp, 14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Each row fills the width left after the column's 16dp side padding and splits it
            // among its boxes. On a 412dp screen that leaves 380dp, minus two 10dp gaps, so each
            // box is 120dp wide.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                repeat(3) {
                    // weight(1f) is reachable because the Row content has RowScope as its
                    // receiver. Equal weights give the three boxes equal widths, and clip rounds
                    // each one to 12dp corners.
                    SkeletonBox(
                        modifier = Modifier
                            .weight(1f)
                            .height(80.dp)
                            .clip(Dimens.cornerShape(12.dp))
                    )
                }
            }
            // The second row repeats the first exactly, and the column's 10dp spacing separates
            // them. The grid block is therefore 14 + 80 + 10 + 80 + 14 = 198dp tall.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                repeat(3) {
                    SkeletonBox(
                        modifier = Modifier
                            .weight(1f)
                            .height(80.dp)
                            .clip(Dimens.cornerShape(12.dp))
                    )
                }
            }
        }
    }

    /** 骨架加载：条形占位。 */
    val skeletonBarItemLambda: @Composable LazyItemScope.() -> Unit = {
        SkeletonBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(160.dp)
                .clip(Dimens.cornerShape(14.dp))
        )
    }

    /** 骨架加载：单行占位。 */
    val skeletonLineItemLambda: @Composable LazyItemScope.() -> Unit = {
        SkeletonBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp, 6.dp)
                .height(80.dp)
                .clip(Dimens.cornerShape(10.dp))
        )
    }
}
