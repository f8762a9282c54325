package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.raltanix.app.R
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

// 论坛顶部标题
internal fun ForumTopBarTitle(s: TextProvider): @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.title_wordmark),
        contentDescription = s.iconDescription(),
        tint = ThemeColors.ContentTint
    )
}
