/*
 * Hands the section and its background colour straight to PolicyItem, adding nothing of its own.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun SectionBackgroundContent(
    section: GuideSection,
    bgColor: Color
) {
    PolicyItem(section, bgColor)
}
