package com.raltanix.app.presentation.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes and shapes shared by the screens. The companion is the default set, so callers read
 * Dimens.X as well as AppTheme.AppDimens.X.
 */
open class Dimens {
    /** Room below the last list item, clear of the bottom navigation bar. */
    @get:JvmName("get_ListBottomPadding") val ListBottomPadding = 80.dp
    val listBottomPadding get() = ListBottomPadding
    @get:JvmName("get_ContentBottomPadding") val ContentBottomPadding get() = ListBottomPadding
    val contentBottomPadding get() = ListBottomPadding
    @get:JvmName("get_BottomContentPadding") val BottomContentPadding get() = ListBottomPadding
    val bottomContentPadding get() = ListBottomPadding
    val ScreenBottomPadding get() = ListBottomPadding
    @get:JvmName("get_BottomSpacing") val BottomSpacing get() = ListBottomPadding
    val bottomSpacing get() = ListBottomPadding
    val screenBottomSpacing get() = ListBottomPadding
    val bannerHeight = 160.dp
    val rounded2xl = RoundedCornerShape(16.dp)

    fun cornerShape(radius: Dp) = RoundedCornerShape(radius)
    fun roundedCorner(radius: Float) = RoundedCornerShape(radius.dp)
    fun rounded(radius: Number) = RoundedCornerShape(radius.toFloat().dp)
    fun clipShape() = CircleShape

    companion object : Dimens()
}

/** The same sizes under the names that some screens use. */
typealias ThemeDimens = Dimens
