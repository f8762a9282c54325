/*
 * Fetches the unified dashboard once per reload key, parses its "data" object into a list of
 * AltitudeItem entries coloured by a repeating four-colour palette, and renders one of four
 * states: loading, error with retry, empty, or the analysis content. Loading, error, the parsed
 * list and the reported total are Compose state written by the LaunchedEffect coroutine and read
 * by the Scaffold body. Incrementing reloadKey from the error state restarts the whole fetch.
 * LegendItem draws a small coloured swatch beside a label.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.Dimens
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.LocalStrings.LocalAppStrings as LocalAppLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

@Composable
fun AltitudeAnalysisScreen(navController: NavController) {
    val s = LocalAppLanguage.current.strings
    // The State holder itself is kept, not only the delegated value, because AltitudeCardContent
    // and AltitudeLegendContent receive the State object and read the list from it.
    val altitudeState = remember { mutableStateOf(emptyList<AltitudeItem>()) }
    var altitudeData by altitudeState
    var reportedTotal by remember { mutableStateOf<Int?>(null) }
    var isLoading by remember { mutableStateOf(true) }
    var errorMsg by remember { mutableStateOf<String?>(null) }
    // Changing this key cancels and relaunches the LaunchedEffect, which is how retry works.
    var reloadKey by remember { mutableIntStateOf(0) }

    // Loading and error are reset first so a retry does not keep showing the previous error while
    // the new request runs.
    LaunchedEffect(reloadKey) {
        isLoading = true
        errorMsg = null
        try {
            val result = ApiClient.apiService.getUnifiedDashboard(null)
            // On a non-success status the message comes from the HTTP code alone; the early return
            // still runs the finally block, so loading ends.
            if (!result.isSuccessful) {
                errorMsg = ApiErrors.resolveErrorMessage(result.code(), null)
                return@LaunchedEffect
            }
            // Reading and parsing the body happen on the IO dispatcher, and runCatching turns any
            // exception during parsing into null, which is then handled as no data.
            val data = withContext(Dispatchers.IO) {
                runCatching {
                    JsonParser.parseString(result.body()?.string()).asJsonObject.getAsJsonObject("data")
                }.getOrNull()
            }
            if (data == null) {
                errorMsg = s.noData
                return@LaunchedEffect
            }
            // A missing or non-numeric total becomes null, so the content view falls back to the
            // sum of the range counts.
            reportedTotal = runCatching { data.get("total_specimens")?.asInt }.getOrNull()
            val altitudeArray = data.getAsJsonArray("altitude_data")
            // Colours repeat by index modulo 4, so for example the element at index 5 gets Chart2.
            val palette = listOf(ThemeColors.Chart1, ThemeColors.Chart2, ThemeColors.Chart3, ThemeColors.Chart4)
            // Non-object elements are dropped but still use up an index, so each item's colour
            // matches its position in the source array. A missing array yields an empty list and
            // the empty card.
            altitudeData = altitudeArray?.mapIndexedNotNull { index, element ->
                val obj = element as? JsonObject ?: return@mapIndexedNotNull null
                // A missing or non-string range gets a fixed fallback label, and a missing or
                // non-numeric count becomes 0.
                val range = runCatching { obj.get("range")?.asString }.getOrNull() ?: "\u672a\u77e5"
                val count = runCatching { obj.get("count")?.asInt }.getOrNull() ?: 0
                AltitudeItem(range, count.toFloat(), palette[index % palette.size])
            } ?: emptyList()
        } catch (e: Exception) {
            Logger.error(e, "\u52a0\u8f7d\u6d77\u62d4\u5206\u6790\u6570\u636e\u5931\u8d25")
            errorMsg = ApiErrors.toUserMessage(e)
        } finally {
            isLoading = false
        }
    }

    Scaffold(
        topBar = {
            TopBar(title = s.altitudeAnalysisTitle, onBack = { navController.popBackStack() })
        },
        containerColor = ThemeColors.Background
    ) { paddingValues ->
        when {
            // Branch order matters: loading takes priority over an error, and an error over an
            // empty list.
            isLoading -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    LoadingState()
                }
            }
            errorMsg != null -> {
                // The elvis is needed because a delegated property cannot be smart-cast after the
                // null check.
                ErrorState(errorMsg ?: "") { reloadKey++ }
            }
            altitudeData.isEmpty() -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    EmptyCard()
                }
            }
            else -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ThemeColors.Background)
                        .padding(paddingValues)
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp, 16.dp, 16.dp, Dimens.BottomSpacing),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    val reported = reportedTotal
                    // Negative counts are clamped to zero before summing, so counts 30, -5 and 20
                    // give 50.
                    val recordedTotal = altitudeData.map { it.value.toInt() }.sumOf { it.coerceAtLeast(0) }
                    // The reported total can never be lower than what the altitude ranges already account for
                    val total = (reported ?: recordedTotal).coerceAtLeast(recordedTotal)
                    // With 50 recorded, a reported 80 leaves 30 unrecorded. A reported 40 or a
                    // missing total both make the total 50 and leave 0 unrecorded.
                    val unrecordedTotal = total - recordedTotal
                    // This branch only runs with a non-empty list, so this is never null here,
                    // although the code below still falls back to 0.
                    val largestRange = altitudeData.maxByOrNull { it.value }
                    val stats = listOf(
                        s.totalSpecimens to "$total${s.specimenUnit}",
                        s.altitudeRanges to "${altitudeData.size}${s.rangeUnit}",
                        "\u5355\u6bb5\u6700\u591a" to "${largestRange?.value?.toInt() ?: 0}${s.specimenUnit}"
                    )
                    GradientStatsCard(stats, listOf(ThemeColors.Chart1, ThemeColors.Chart2))
                    Text(
                        text = "\u5df2\u8bb0\u5f55\u6d77\u62d4 $recordedTotal${s.specimenUnit} \u00b7 \u672a\u8bb0\u5f55\u6216\u65e0\u6548\u6d77\u62d4 $unrecordedTotal${s.specimenUnit}",
                        color = ThemeColors.TextSecondary,
                        fontSize = 13.sp
                    )
                    // Each content function returns something that is invoked with the card's
                    // receiver. The chart content is also given the clamped total, not the raw
                    // reported value.
                    AnalysisCard { AltitudeCardContent(s, altitudeState, total).invoke(this) }
                    AnalysisCard { AltitudeLegendContent(altitudeState, s).invoke(this) }
                }
            }
        }
    }
}

@Composable
fun LegendItem(name: String, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The swatch is a 12dp square with 2dp rounded corners, followed by a 4dp gap before the
        // label.
        Box(modifier = Modifier.size(12.dp).background(color, RoundedCornerShape(2.dp)))
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = name, color = ThemeColors.TextSecondary, fontSize = 12.sp)
    }
}
