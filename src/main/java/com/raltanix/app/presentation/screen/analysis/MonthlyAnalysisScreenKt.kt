/*
 * Loads monthly counts from the unified dashboard endpoint and renders them as a loading, error,
 * empty or result view. The effect keyed on reloadKey fetches, parses the "monthly_data" array
 * into MonthlyCount items and pads calendar gaps with fillMissingMonths before storing them in
 * state. The result view builds a summary card, a monthly list, a month-over-month section and,
 * for three or more months, a bar chart from the same list. Retrying from the error view
 * increments reloadKey, which restarts the effect.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import com.raltanix.app.presentation.theme.ThemeDimens
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.text.DefaultStrings
import app.text.LocalStrings.LocalAppStrings as LocalAppLocale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import java.util.Locale

@Composable
fun MonthlyAnalysisScreen(
    navController: NavController
) {
    LocalAppLocale.current
    // 文案固定取默认实现
    val strings = DefaultStrings
    var isLoading by remember { mutableStateOf(true) }
    var errorMsg by remember { mutableStateOf<String?>(null) }
    var monthlyData by remember { mutableStateOf<List<MonthlyCount>>(emptyList()) }
    var reloadKey by remember { mutableIntStateOf(0) }
    val textMeasurer = rememberTextMeasurer()

    // Keyed on reloadKey, so each retry cancels any running load and starts a new one. The early
    // returns below leave the lambda, but the finally block still clears isLoading.
    LaunchedEffect(reloadKey) {
        isLoading = true
        errorMsg = null
        try {
            val api = ApiClient.getApiService()
            // 使用统一聚合接口获取 monthly_data
            val response = api.getUnifiedDashboard(null)
            if (!response.isSuccessful) {
                errorMsg = ApiErrors.resolveErrorMessage(response.code(), null)
                return@LaunchedEffect
            }
            // Reading and parsing the body runs on the IO dispatcher. A missing body, non-object
            // JSON or an absent "data" object all throw or return null inside runCatching, so each
            // of these ends up as data == null.
            val data = withContext(Dispatchers.IO) {
                runCatching {
                    val bodyStr = response.body()?.string()
                    val json = JsonParser.parseString(bodyStr).asJsonObject
                    json.getAsJsonObject("data")
                }.getOrNull()
            }
            if (data == null) {
                // A response with no usable data is shown through the error view with the
                // empty-analysis text, not through EmptyCard.
                errorMsg = strings.analysisEmptyText
                return@LaunchedEffect
            }
            // Entries that are not objects, or whose month or count is missing or fails to
            // convert, are dropped one by one instead of failing the whole list. Counts are stored
            // as Float.
            val list = data.getAsJsonArray("monthly_data")
                ?.mapNotNull { el ->
                    val obj = (el as? JsonObject) ?: return@mapNotNull null
                    val m = runCatching { obj.get("month")?.asString }.getOrNull()
                    val v = runCatching { obj.get("count")?.asInt }.getOrNull()
                    if (m == null || v == null) null else MonthlyCount(m, v.toFloat())
                }
                ?: emptyList()
            // Gaps between months are filled with zero entries here, so every later section and
            // the month count in the summary include them.
            monthlyData = list.fillMissingMonths()
        } catch (e: Exception) {
            Logger.error(e, "加载月度分析数据失败")
            errorMsg = ApiErrors.toUserMessage(e)
        } finally {
            isLoading = false
        }
    }

    Scaffold(
        topBar = {
            TopBar(
                title = strings.monthlyTitle,
                onBackClick = { navController.navigateUp() }
            )
        },
        containerColor = ThemeColors.Background
    ) { paddingValues ->
        if (isLoading) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                LoadingState()
            }
        } else if (errorMsg != null) {
            ErrorState(
                message = errorMsg ?: "",
                onRetry = { reloadKey++ }
            )
        } else if (monthlyData.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                EmptyCard()
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ThemeColors.Background)
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = ThemeDimens.ContentBottomPadding
                    ),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Values come from integer counts, so converting back to Int for the total loses
                // nothing.
                val total = monthlyData.sumOf { it.value.toInt() }
                // maxByOrNull returns the first month holding the largest value when several
                // months tie.
                val max = monthlyData.maxByOrNull { it.value }
                val summaryItems = listOf(
                    strings.analysisTotal to formatCount(total, strings.analysisTotalFormat),
                    strings.analysisPeak to (max?.month ?: "-"),
                    strings.analysisMonthsCount to formatCount(monthlyData.size, strings.analysisMonthsFormat)
                )

                // 汇总卡片
                GradientStatsCard(
                    summaryItems,
                    listOf(ThemeColors.GradientStart, ThemeColors.GradientEnd)
                )

                AnalysisCard {
                    MonthlyListSection(strings, monthlyData, total)
                }

                AnalysisCard {
                    MonthOverMonthSection(monthlyData, strings)
                }

                // 柱状图
                if (monthlyData.size >= 3) {
                    AnalysisCard {
                        MonthlyBarChartSection(strings, textMeasurer, monthlyData)
                    }
                }
            }
        }
    }
}

@Composable
internal fun MonthlyBarChart(
    data: List<MonthlyCount>,
    textMeasurer: TextMeasurer
) {
    // An empty list falls back to 1, and coerceAtLeast keeps an all-zero list at 1 as well, so the
    // drawer always receives a scale of at least 1.
    val maxValue = data.maxOfOrNull { it.value } ?: 1f
    val normalizedMax = maxValue.coerceAtLeast(1f)

    Canvas(modifier = Modifier.fillMaxWidth().height(240.dp)) {
        TrendChartDrawer(data, normalizedMax, textMeasurer)
    }
}

/**
 * Lists with fewer than two entries are returned unchanged because there is no gap to fill.
 */
internal fun List<MonthlyCount>.fillMissingMonths(): List<MonthlyCount> {
    if (isEmpty() || size < 2) return this

    // 仅在输入看起来是 YYYY-MM 时才补齐；否则原样返回
    val isYm = all { it.month.matches(Regex("^\\d{4}-\\d{2}$")) }
    if (!isYm) return this

    // Each "YYYY-MM" is mapped to a month index, year*12 + (month-1). For example "2023-11"
    // becomes 24286 and "2024-02" becomes 24289. If two entries share a month, associateBy keeps
    // the later one.
    val map = associateBy { item ->
        val year = item.month.substring(0, 4).toInt()
        val month = item.month.substring(5, 7).toInt()
        year * 12 + (month - 1)
    }

    val minKey = map.keys.minOrNull() ?: return this
    val maxKey = map.keys.maxOrNull() ?: return this
    // The list is returned as-is when every entry falls in one month, or when the first and last
    // months are more than 60 months apart. This caps the filled list at 61 entries.
    if (maxKey <= minKey || maxKey - minKey > 60) return this

    // 预分配列表容量
    val rangeSize = maxKey - minKey + 1
    val result = ArrayList<MonthlyCount>(rangeSize)
    
    // Walks every index in the range in ascending order, so the output is chronological whatever
    // the input order was. For example, 24286..24289 yields four entries.
    for (k in minKey..maxKey) {
        val existing = map[k]
        if (existing != null) {
            result.add(existing)
        } else {
            // Reverses the index. 24287 gives 24287/12 = 2023 and 24287%12 + 1 = 12, so "2023-12".
            // 24288 gives "2024-01".
            val year = k / 12
            val month = (k % 12) + 1
            // Locale.US keeps the padded digits ASCII so the generated labels match the "YYYY-MM"
            // form of the parsed ones.
            val ym = String.format(Locale.US, "%04d-%02d", year, month)
            result.add(MonthlyCount(ym, 0f))
        }
    }
    return result
}
