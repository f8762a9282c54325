/*
 * Renders the post title string from the text provider as a Text in the theme's primary text
 * color.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

private class PostTitleText(
    private val texts: TextProvider
) {

    @Composable
    operator fun invoke() {
        Text(texts.postTitle(), color = ThemeColors.primaryText)
    }
}
