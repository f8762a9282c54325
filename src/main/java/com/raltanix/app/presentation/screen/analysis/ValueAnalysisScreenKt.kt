/*
 * Loads the value analysis from the API, turns its JSON into a list of maps plus two counts, and
 * shows a skeleton, an error with retry, or the result list. All screen state lives in remembered
 * holders read by the Scaffold. The effect writes them in a fixed order: clear the error, fetch,
 * parse, then clear loading. Retrying bumps reloadKey, which restarts the effect. StatCard draws
 * one count over its label in a rounded card.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltanix.app.data.location.LocationUtils.parseCategory
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors.CardBackground
import com.raltanix.app.presentation.theme.ThemeColors.ChartColor1
import com.raltanix.app.presentation.theme.ThemeColors.ChartColor2
import com.raltanix.app.presentation.theme.ThemeColors.ChartColor3
import com.raltanix.app.presentation.theme.ThemeColors.ChartColor4
import com.raltanix.app.presentation.theme.ThemeColors.ChartColor5
import com.raltanix.app.presentation.theme.ThemeColors.ChartColor6
import com.raltanix.app.presentation.theme.ThemeColors.ChartColor7
import com.raltanix.app.presentation.theme.ThemeColors.ChartColor8
import com.raltanix.app.presentation.theme.Dimens.Companion.ContentBottomPadding
import com.raltanix.app.presentation.theme.ThemeColors.ScreenBackground
import com.raltanix.app.presentation.theme.ThemeColors.TextSecondary
import app.text.LocalStrings.LocalAppStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger as AppLogger

/**
 * Eight theme chart colours in a fixed order.
 */
val chartColors = listOf(
    ChartColor1, ChartColor2, ChartColor3, ChartColor4,
    ChartColor5, ChartColor6, ChartColor7, ChartColor8
)

@Composable
fun ValueAnalysisScreen(
    navController: NavController,
    onBackClick: () -> Unit = { navController.popBackStack() }
) {
    val s = LocalAppStrings.current.strings
    // Each entry has exactly the keys "value", "count" and "percentage".
    val valueData = remember { mutableStateOf<List<Map<String, Any>>>(emptyList()) }
    val total = remember { mutableIntStateOf(0) }
    val unrecorded = remember { mutableIntStateOf(0) }
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    // Only a change of this key restarts the loading effect, so incrementing it is the whole retry
    // mechanism.
    val reloadKey = remember { mutableIntStateOf(0) }

    // Loading and error are reset first so that a retry shows the skeleton rather than the
    // previous error while the request runs.
    LaunchedEffect(reloadKey.intValue) {
        loading.value = true
        error.value = null
        try {
            val resp = ApiClient.getApiService().getValueAnalysis()
            // A non-success status is mapped to a message from its code alone; earlier list data
            // is not cleared but stays hidden behind the error state.
            if (!resp.isSuccessful) {
                error.value = ApiErrors.resolveErrorMessage(resp.code(), null)
            } else {
                // Body is parsed off the main thread; any parse failure yields null
                val data = withContext(Dispatchers.IO) {
                    runCatching {
                        // A missing "data" key gives null from getAsJsonObject, and any exception
                        // here, such as a root that is not an object, becomes null through
                        // runCatching.
                        JsonParser.parseString(resp.body()?.string()).asJsonObject.getAsJsonObject("data")
                    }.getOrNull()
                }
                if (data != null) {
                    // If "value_data" is absent, valueData keeps its earlier contents; mapNotNull
                    // drops array elements that are not objects.
                    data.getAsJsonArray("value_data")?.let { array ->
                        valueData.value = array.mapNotNull { element ->
                            (element as? JsonObject)?.let { o ->
                                val (v, c) = o.parseCategory("value")
                                // The percentage falls back to 0.0 when it is absent or unreadable
                                // as a number; for example "percentage": "n/a" is stored as 0.0.
                                mapOf(
                                    "value" to v,
                                    "count" to c,
                                    "percentage" to (runCatching { o.get("percentage")?.asDouble }.getOrNull() ?: 0.0)
                                )
                            }
                        }
                    }
                    // Both counts default to 0 when missing or not readable as an integer, so a
                    // partial payload still renders.
                    total.intValue = runCatching { data.get("total")?.asInt }.getOrNull() ?: 0
                    unrecorded.intValue = runCatching { data.get("unrecorded")?.asInt }.getOrNull() ?: 0
                } else {
                    // Reached when the body could not be read as an object holding "data".
                    error.value = s.dataParseFailed
                }
            }
        } catch (e: Exception) {
            // Any exception from the request or parsing is logged and turned into a user-facing
            // message.
            AppLogger.error(e, "\u52a0\u8f7d\u4ef7\u503c\u5206\u6790\u6570\u636e\u5931\u8d25")
            error.value = ApiErrors.toUserMessage(e)
        }
        // Runs after both the success and failure paths, so the screen leaves the skeleton once
        // the effect completes normally.
        loading.value = false
    }

    Scaffold(
        topBar = { TopBar(title = s.valueAnalysisTitle, onBackClick = onBackClick) },
        containerColor = ScreenBackground
    ) { padding ->
        if (loading.value) {
            // Three placeholder rows stand in for content while loading is true.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) { items(3) { SkeletonItem() } }
            }
        } else if (error.value != null) {
            // The empty-string fallback only satisfies the nullable type, since this branch runs
            // only when error is non-null.
            ErrorState(error.value ?: "", onRetry = { reloadKey.intValue++ })
        } else {
            // The state holders themselves, not their values, are passed on, so the list content
            // reads the current values.
            LazyColumn(
                Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, ContentBottomPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = ValueListContent(s, total, valueData, unrecorded)
            )
        }
    }
}

/**
 * Shows the count in bold in the given colour above a grey label, cut to one line with an
 * ellipsis.
 */
@Composable
fun StatCard(label: String, count: Int, color: Color) {
    Column(
        Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(CardBackground)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(count.toString(), color = color, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(label, color = TextSecondary, fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
