/*
 * Draws a single search row with a leading icon box, a one-line text field, a clear button that
 * appears only when there is text, and a search button. The caller owns the keyword, and each edit
 * or clear is reported to both onKeywordChange and onSuggestionsChange, so the text and the
 * suggestions are driven from the same value. isFocused is only read here, to tint the leading
 * box. weight(1f) on the field lets it take whatever width the fixed-size boxes leave.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * 顶部搜索栏：图标 + 关键字输入 + 清空按钮 + 搜索按钮。
 */
@Composable
fun SearchBarContent(
    keyword: String,
    onKeywordChange: (String) -> Unit,
    onSuggestionsChange: (String) -> Unit,
    onSearch: () -> Unit,
    isFocused: MutableState<Boolean>,
    s: TextProvider,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, and the full width and 4dp padding are chained after
    // it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧图标，聚焦时高亮背景
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    if (isFocused.value) ThemeColors.Highlight
                    else androidx.compose.ui.graphics.Color.Unspecified
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon is tinted Primary. The box behind it switches to Highlight while isFocused
            // is true, and to Color.Unspecified (no fill) otherwise.
            Icon(
                painter = painterResource(R.drawable.cloud_fill),
                contentDescription = s.searchDescription(),
                modifier = Modifier.size(20.dp),
                tint = ThemeColors.Primary
            )
        }

        // 输入区
        BasicTextField(
            value = keyword,
            onValueChange = {
                onKeywordChange(it)
                onSuggestionsChange(it)
            },
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 10.dp),
            textStyle = MaterialTheme.typography.bodyLarge.copy(
                color = ThemeColors.TextPrimary,
                fontSize = 15.sp
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder is drawn in the same Box as the field only while keyword is
                    // empty, so the first typed character removes it on the next recomposition.
                    if (keyword.isEmpty()) {
                        Text(text = s.searchPlaceholder())
                    }
                    // The decoration box must invoke innerTextField, or the editable text is not
                    // shown.
                    innerTextField()
                }
            }
        )
        // The clear button exists only for a non-empty keyword. Its click passes "" to both
        // callbacks, the same path a normal edit takes.
        if (keyword.isNotEmpty()) {
            // 清空按钮
            IconButton(
                onClick = {
                    onKeywordChange("")
                    onSuggestionsChange("")
                },
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(ThemeColors.Highlight)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = s.clearDescription()
                )
            }
            // This spacer sits inside the if, so the 10dp gap before the search button appears
            // only together with the clear button.
            Spacer(modifier = Modifier.width(10.dp))
        }

        // 搜索按钮
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(ThemeColors.Primary)
                .clickable(onClick = onSearch),
            contentAlignment = Alignment.Center
        ) {
            // Clicking the Primary box calls onSearch with no argument, so the search must use the
            // keyword the caller already holds.
            Icon(
                painter = painterResource(R.drawable.search_fill),
                contentDescription = s.searchDescription(),
                modifier = Modifier.size(20.dp),
                tint = ThemeColors.OnPrimary
            )
        }
    }
}
