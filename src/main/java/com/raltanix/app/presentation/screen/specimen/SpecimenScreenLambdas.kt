/*
 * Holds the composable bodies that the specimen screen passes into buttons, cards and text fields,
 * each stored as a val on a singleton object. Because a val on an object is created once, every
 * read returns the same lambda instance, so callers pass an unchanged parameter on each
 * recomposition instead of building a new lambda inline. The RowScope lambdas fit the row-shaped
 * content slot of Material 3 buttons. The ColumnScope lambda fits column content such as a card
 * body, and the plain lambdas fill label, placeholder or icon slots. No state is shared, no call
 * order is needed, and colours come only from ThemeColors while drawables come from R.drawable.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * SpecimenScreen 中使用的 `@Composable` 函数字面量，抽成 property 单例。
 */
internal object SpecimenScreenLambdas {
    /** "自动生成新编号" 按钮的内容。 */
    val AutoNumberButton: @Composable RowScope.() -> Unit = {
        Text("自动生成新编号", fontSize = 14.sp)
    }

    /** "手动修改" TextButton 的内容。 */
    val ManualEditButton: @Composable RowScope.() -> Unit = {
        Text("手动修改", fontSize = 14.sp, color = ThemeColors.TextSecondary)
    }

    /** 圆形占位图标（`??` 符号）。 */
    val PlaceholderCard: @Composable () -> Unit = {
        Box(Modifier.size(48.dp).clip(CircleShape).background(ThemeColors.IconBackground), contentAlignment = Alignment.Center) {
            // The parent Box applies clip before background, so the fill is drawn in the circle's
            // shape. With the order reversed, a square background would show behind a clipped but
            // empty area. The text is centred by contentAlignment rather than by its own modifier.
            Text("??", fontSize = 22.sp)
        }
    }

    /** "编号已存在" 文字。 */
    val NumberExists: @Composable () -> Unit = {
        Text("编号已存在", fontSize = 17.sp, color = ThemeColors.TextPrimary, fontWeight = FontWeight.Bold)
    }

    /** "正在保存..." 的卡片内容。 */
    val SavingCard: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A nested Column is used although the receiver is already a ColumnScope, so the 24dp
            // padding and horizontal centring apply no matter how the caller's column is aligned.
            // This overload takes no progress value, so it draws an indeterminate spinner that
            // runs until the caller stops showing the card, which suits a save whose duration is
            // unknown. The size is fixed at 40dp with a 3dp stroke.
            androidx.compose.material3.CircularProgressIndicator(
                modifier = Modifier.size(40.dp),
                color = ThemeColors.Accent,
                strokeWidth = 3.dp,
            )
            // A 16dp gap separates the spinner from the title so the two do not read as one
            // element.
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))
            // At 15sp and medium weight, the title is the most prominent text under the spinner.
            Text("正在保存...", fontSize = 15.sp, fontWeight = FontWeight.Medium, color = ThemeColors.TextPrimary)
            // This gap is only 4dp, a quarter of the one above, so the title and subtitle read as
            // one block beneath the spinner.
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(4.dp))
            // The smaller 13sp size and the secondary colour mark this line as explanation under
            // the 15sp primary title. Changing either value would make the two lines compete for
            // attention.
            Text("请稍候，正在提交标本数据", fontSize = 13.sp, color = ThemeColors.TextSecondary)
        }
    }

    /** "最小化" 图标。 */
    val MinimizeIcon: @Composable () -> Unit = { androidx.compose.material3.Icon(
        painter = androidx.compose.ui.res.painterResource(R.drawable.ic_minimize),
        contentDescription = "最小化",
        modifier = Modifier.size(16.dp),
        tint = ThemeColors.TextSecondary,
    ) }

    /** "重新定位"按钮内的小图标。 */
    val RelocateIcon: @Composable () -> Unit = { androidx.compose.material3.Icon(
        imageVector = androidx.compose.material.icons.Icons.Filled.Refresh,
        contentDescription = "重新定位",
        modifier = Modifier.size(20.dp),
        tint = ThemeColors.TextSecondary,
    ) }

    /** "填写标本信息 →"按钮内容。 */
    val FillInfoButton: @Composable RowScope.() -> Unit = { Text("填写标本信息  →", fontSize = 17.sp, color = ThemeColors.OnPrimary, fontWeight = FontWeight.SemiBold) }

    /** "从相册选取"OutlinedButton 内容。 */
    val PickFromAlbumButton: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.ic_photo),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.size(8.dp))
        Text("从相册选取", fontSize = 15.sp)
    }

    /** "标本编号" 标签。 */
    val SpecimenNumberLabel: @Composable () -> Unit = { Text("标本编号", fontSize = 13.sp) }

    /** "描述标本外观特征、采集环境等" 提示文字。 */
    val DescriptionLabel: @Composable () -> Unit = { Text("描述标本外观特征、采集环境等", fontSize = 13.sp, color = ThemeColors.TextHint) }

    /** "上一步"按钮内容。 */
    val PreviousStepButton: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.size(6.dp))
        Text("上一步", fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }

    /** "保存并挂售"按钮内容。 */
    val SaveAndListButton: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.ic_store),
            tint = ThemeColors.TextPrimary,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.size(6.dp))
        Text("保存并挂售", color = ThemeColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
    }

    /** "继续录入（下一份）"按钮内容。 */
    val ContinueEntryButton: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.ic_add_circle),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.size(8.dp))
        Text("继续录入（下一份）", fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }

    /** 空 composable。 */
    val EmptyContent: @Composable () -> Unit = {}

    /** "取消"纯文字 TextButton 内容。 */
    val CancelTextButton: @Composable RowScope.() -> Unit = { Text("取消", color = ThemeColors.TextSecondary) }

    /** "请填写价格" 提示文字。 */
    val PriceHint: @Composable () -> Unit = { Text("请填写价格", fontSize = 13.sp, color = ThemeColors.TextHint) }

    /** 价格单位 "元"。 */
    val YuanUnit: @Composable () -> Unit = { Text("元", fontSize = 13.sp, color = ThemeColors.TextSecondary) }

    /** 备注提示文字。 */
    val OptionalNote: @Composable () -> Unit = { Text("可选，如：保存完好、产地信息等", fontSize = 13.sp, color = ThemeColors.TextHint) }

    /** "取消"OutlinedButton 内容。 */
    val CancelOutlinedButton: @Composable RowScope.() -> Unit = { Text("取消", fontSize = 15.sp) }

    /** "确认挂售"按钮内容。 */
    val ConfirmListingButton: @Composable RowScope.() -> Unit = {
        Text("确认挂售", fontSize = 15.sp, color = ThemeColors.OnPrimary, fontWeight = FontWeight.SemiBold)
    }
}
