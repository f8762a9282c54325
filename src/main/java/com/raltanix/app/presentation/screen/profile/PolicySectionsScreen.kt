/*
 * Shows the policy screen: a Scaffold with a back-navigating top bar over a scrolling column that
 * holds a heading and seven section cards, each drawn by PolicyItem. The screen builds its
 * GuideSection values from the strings object on every composition and passes each one to
 * PolicyItem with the card surface colour. An effect that runs once on entering composition
 * recolours the host activity's status bar. PolicyItem adds a section's optional parts only when
 * they are present, so sections with and without notes or records share one card layout.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.core.view.WindowCompat
import androidx.compose.ui.graphics.toArgb
import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.Dimens
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.ChineseTextProvider as AppStrings
import app.text.LocalStrings

/**
 * Read once when the file's top-level values initialise, not on each composition.
 */
private val titleColor = ThemeColors.headingText

@Composable
fun PolicySectionsScreen(
    navController: NavHostController,
    modifier: Modifier = Modifier
) {
    // Null when the context is not an Activity, and the status bar step is then skipped.
    val activity = LocalContext.current as? Activity
    @Suppress("UNUSED_VARIABLE")
    val language = LocalStrings.current
    // All text on this screen comes from this strings object, not from LocalStrings.
    val s = AppStrings.strings

    // Keyed on Unit, so the block runs once each time the screen enters composition and not on
    // recomposition; the empty onDispose leaves the bar colour and icon style in place after the
    // screen leaves.
    DisposableEffect(Unit) {
        if (activity != null) {
            val statusBarColor = ThemeColors.statusBar
            activity.window.statusBarColor = statusBarColor.toArgb()
            // Light-appearance status bars request dark icons over the statusBar colour set above.
            WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
        }
        onDispose { }
    }

    // Back pops one entry off the navigation stack; the Scaffold's inner padding is applied before
    // verticalScroll so that the scrolling content starts below the top bar.
    Scaffold(topBar = { TopBar(title = s.policySectionsTopBarTitle(), onBack = { navController.popBackStack() }) }, containerColor = ThemeColors.background) { padding ->
        Column(
            modifier = modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(start = 16.dp, top = 12.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = s.policySectionsHeading(),
                modifier = Modifier.padding(bottom = 4.dp),
                color = titleColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )

            // Sections render in list order; only sections 4 and 7 carry a note, and section 7
            // passes no body and instead lists eight label-value records.
            listOf(
                GuideSection(s.policySection1Title(), s.policySection1Body()),
                GuideSection(s.policySection2Title(), s.policySection2Body()),
                GuideSection(s.policySection3Title(), s.policySection3Body()),
                GuideSection(s.policySection4Title(), s.policySection4Body(), note = s.policySection4Note()),
                GuideSection(s.policySection5Title(), s.policySection5Body()),
                GuideSection(s.policySection6Title(), s.policySection6Body()),
                GuideSection(
                    title = s.policySection7Title(),
                    note = s.policySection7Note(),
                    records = listOf(
                        s.policySection7Item1Label() to s.policySection7Item1Value(),
                        s.policySection7Item2Label() to s.policySection7Item2Value(),
                        s.policySection7Item3Label() to s.policySection7Item3Value(),
                        s.policySection7Item4Label() to s.policySection7Item4Value(),
                        s.policySection7Item5Label() to s.policySection7Item5Value(),
                        s.policySection7Item6Label() to s.policySection7Item6Value(),
                        s.policySection7Item7Label() to s.policySection7Item7Value(),
                        s.policySection7Item8Label() to s.policySection7Item8Value(),
                    ),
                ),
            ).forEachIndexed { _, section ->
                PolicyItem(section, ThemeColors.cardSurface)
            }
            // Adds space after the last card, because the content padding above sets none at the
            // bottom.
            Spacer(modifier = Modifier.height(Dimens.screenBottomSpacing))
        }
    }
}

/**
 * Draws one section as a rounded, elevated card; containerColor sets the fill, while the 1dp
 * border always uses the card surface colour.
 */
@Composable
fun PolicyItem(section: GuideSection, containerColor: Color) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        border = BorderStroke(1.dp, ThemeColors.cardSurface),
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(text = section.title, color = ThemeColors.cardTitle, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            // An empty body string produces no Text, so spacedBy leaves no 6dp gap for it.
            section.items.takeIf { it.isNotEmpty() }?.let { Text(text = it, color = ThemeColors.bodyText, fontSize = 13.sp, lineHeight = 20.sp) }
            // A null note is skipped, but an empty note still gets a Text and its gap.
            section.note?.let { Text(text = it, color = ThemeColors.placeholderText, fontSize = 12.sp) }
            // Null records count as empty; each pair becomes two stacked Texts with the label
            // above the value, so section 7's eight pairs yield sixteen Texts.
            section.records.orEmpty().forEach { (label, value) ->
                Text(text = label, color = ThemeColors.cardTitle, fontSize = 13.sp)
                Text(text = value, color = ThemeColors.bodyText, fontSize = 13.sp)
            }
        }
    }
}
