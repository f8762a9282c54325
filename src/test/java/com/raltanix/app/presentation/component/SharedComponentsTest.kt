/*
 * Renders shared components alone inside the app theme: the bottom bar's labels and selection
 * callback, and a drawable loaded by a numeric resource id.
 */
package com.raltanix.app.presentation.component

import android.app.Application
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.raltanix.app.presentation.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedComponentsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun bottomBarShowsProvidedLabelsAndReportsTheChosenTab() {
        // Stays -1 until the callback runs, so a click that is never reported fails the check.
        var chosen = -1
        compose.setContent { AppTheme.ThemeContent { BottomNavBar(onItemSelected = { chosen = it }) } }
        compose.onNodeWithText("navHome").assertIsDisplayed()
        compose.onNodeWithText("navGallery").performClick()
        // Clicking the gallery label reports index 1.
        assertEquals(1, chosen)
    }

    @Test
    fun placeholderDrawableLoadsByItsNumericId() {
        // painterResource takes the raw id, and the test passes only if that id resolves to a
        // drawable in the test build.
        compose.setContent { Image(painterResource(2131165312), contentDescription = "numbered") }
        compose.onNodeWithContentDescription("numbered").assertIsDisplayed()
    }
}
