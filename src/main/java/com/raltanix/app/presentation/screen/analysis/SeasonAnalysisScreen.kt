/*
 * Loads the unified dashboard, turns its season_data array into colored SeasonItem entries, and
 * shows them as a stats card, a chart and a legend. A LaunchedEffect keyed on reloadKey fetches
 * the response and reads the body on the IO dispatcher through DashboardDataExtractor. It then
 * normalizes season names and sorts the items with SeasonOrderComparator. isLoading, errorMsg and
 * seasonData pick the loading, error, empty or content branch, checked in that order. The error
 * branch's retry bumps reloadKey, which restarts the effect.
 */
package com.raltanix.app.presentation.screen.analysis

import android.graphics.Color
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.gson.JsonObject
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import com.raltanix.app.presentation.theme.ThemeDimens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.text.ChineseTextProvider as AppStrings
import app.text.LocalStrings.LocalAppStrings as LocalAppLanguage

@Composable
fun SeasonAnalysisScreen(navController: NavController) {
    // Reading the local makes this composable recompose when it changes; the value itself is
    // unused.
    LocalAppLanguage.current
    val s = AppStrings.Default

    var isLoading by remember { mutableStateOf(true) }
    var errorMsg by remember { mutableStateOf<String?>(null) }
    // The state object is kept alongside the delegate so the chart and legend contents can receive
    // it directly.
    val seasonDataState = remember { mutableStateOf(listOf<SeasonItem>()) }
    var seasonData by seasonDataState
    var reloadKey by remember { mutableIntStateOf(0) }

    // A change to reloadKey cancels the running block and starts a new load.
    LaunchedEffect(reloadKey) {
        isLoading = true
        errorMsg = null
        try {
            val rawResponse = ApiClient.getApiService().getUnifiedDashboard(null)
            // On a non-success status the message comes from the status code, and the body is
            // never read.
            if (!rawResponse.isSuccessful) {
                errorMsg = ApiErrors.resolveErrorMessage(rawResponse.code(), null)
                isLoading = false
                return@LaunchedEffect
            }
            val dataObj = withContext(Dispatchers.IO) { DashboardDataExtractor(rawResponse).extract() }
            // A null from the extractor means the body or its "data" object could not be read.
            val data = dataObj ?: run {
                errorMsg = s.noDataMessage()
                isLoading = false
                return@LaunchedEffect
            }
            // Without season_data, seasonData keeps its previous value, which is empty on first
            // load, so the empty card appears.
            data.getAsJsonArray("season_data")?.let { arr ->
                val items = arr.mapNotNull { el ->
                    val obj = el as? JsonObject ?: return@mapNotNull null
                    // Takes "season", falling back to "name"; a read that throws counts as absent.
                    // For example, {"name":"夏","value":12} becomes season "夏季" with count 12f.
                    val season = normalizeSeason(
                        runCatching { obj.get("season")?.asString }.getOrNull()
                            ?: runCatching { obj.get("name")?.asString }.getOrNull()
                    )
                    val count = runCatching { obj.get("count")?.asFloat }.getOrNull()
                        ?: runCatching { obj.get("value")?.asFloat }.getOrNull()
                    // Entries with a blank season or no numeric count are dropped.
                    if (season.isBlank() || count == null) null
                    else {
                        val seasonColor = when (season) {
                            "春季" -> ThemeColors.SeasonSpring
                            "夏季" -> ThemeColors.SeasonSummer
                            "秋季" -> ThemeColors.SeasonAutumn
                            "冬季" -> ThemeColors.SeasonWinter
                            else -> ThemeColors.SeasonDefault
                        }
                        // Compose color channels lie in 0..1 and are scaled to 0..255 for an
                        // android.graphics.Color int, dropping alpha. For example, a red of 0.5
                        // becomes 127.
                        SeasonItem(
                            season,
                            count,
                            Color.rgb(
                                (seasonColor.red * 255).toInt(),
                                (seasonColor.green * 255).toInt(),
                                (seasonColor.blue * 255).toInt()
                            )
                        )
                    }
                }
                val seasonOrder = listOf("春季", "夏季", "秋季", "冬季")
                // Unknown seasons sort after the four known ones, and the stable sort keeps them
                // in response order.
                seasonData = items.sortedWith(SeasonOrderComparator(seasonOrder))
            }
        } catch (e: Exception) {
            Logger.error(e, "加载季节分析数据失败")
            errorMsg = "数据加载失败，请检查网络后重试"
        } finally {
            // This also runs after the early returns above, so loading always ends.
            isLoading = false
        }
    }

    Scaffold(
        topBar = {
            TopBar(
                title = s.seasonAnalysisTitle(),
                onBack = NavigateUpAction(navController)
            )
        },
        containerColor = ThemeColors.Background
    ) { padding ->
        when {
            isLoading -> Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LoadingState()
                LoadingState()
            }
            errorMsg != null -> ErrorState(errorMsg ?: "", { reloadKey++ })
            seasonData.isEmpty() -> Box(
                modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
                contentAlignment = Alignment.Center
            ) { EmptyCard() }
            else -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = ThemeDimens.ScreenBottomPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each value is truncated before summing, so 2.7 and 3.6 total 5.
                val totalCount = seasonData.sumOf { it.value.toInt() }
                val activeSeasons = seasonData.count { it.value > 0f }
                // On a tie, the first item in sorted order wins.
                val topSeason = seasonData.maxByOrNull { it.value }
                GradientStatsCard(
                    stats = listOf(
                        s.totalLabel() to "$totalCount${s.countUnit()}",
                        s.activeSeasonsLabel() to "$activeSeasons${s.seasonUnit()}",
                        s.peakSeasonLabel() to "${topSeason?.name ?: "-"} ${topSeason?.value?.toInt() ?: 0}${s.countUnit()}"
                    ),
                    colors = listOf(ThemeColors.SeasonSpring, ThemeColors.GradientEnd)
                )
                AnalysisCard(content = SeasonChartCardContent(seasonDataState, s))
                AnalysisCard(content = SeasonLegendContent(seasonDataState, s))
            }
        }
    }
}

/**
 * Single-character and full season names map to the full form; other text passes through, and null
 * becomes an empty string, which is filtered out later.
 */
private fun normalizeSeason(season: String?): String = when (season) {
    "春", "春季" -> "春季"
    "夏", "夏季" -> "夏季"
    "秋", "秋季" -> "秋季"
    "冬", "冬季" -> "冬季"
    else -> season ?: ""
}
