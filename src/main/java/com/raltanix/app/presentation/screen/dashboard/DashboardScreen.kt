/*
 * Fetches the dashboard's summary statistics and two top-five rankings, then renders them as a
 * loading spinner, an error view with a retry button, or a scrolling list. `DashboardScreen` runs
 * one effect keyed on a reload counter: it parses the unified dashboard response into
 * `UnifiedDashboardData`, clears the loading flag, then loads the collector and species rankings
 * as lists of maps. Parsing goes through `getIntField`, `getStringField`,
 * `parseIdentificationRate` and `jsonObjectToMap`, which turn missing or mistyped fields into 0,
 * "" or omitted entries rather than throwing. The remaining composables are cards, menu rows and
 * titles, each drawn from the data passed to it.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.presentation.component.TabNavigation
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.Dimens
import com.raltanix.app.presentation.theme.ThemeColors as Colors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.text.LocalStrings

/**
 * Top-level alias for the theme's dashboard accent colour, so other dashboard code can refer to it
 * by this name.
 */
val DashboardAccentColor = Colors.dashboardAccent

// ==================== 主页面 ====================

@Composable
fun DashboardScreen(
    navController: NavController,
    onBackClick: () -> Unit = { TabNavigation.selectTab(navController, 0) }
) {
    // Localized string set from the composition local; every visible label on this screen comes
    // from it.
    val s = LocalStrings.current.strings
    // Starts true, so the first frame shows the spinner before the effect has run.
    var isLoading by remember { mutableStateOf(true) }
    var errorMsg by remember { mutableStateOf<String?>(null) }
    // The `State` object is kept as a separate value because it is handed to
    // `DashboardLazyColumnBuilder`; `unifiedData` below delegates to this same state, so writes
    // through either are seen by both.
    val unifiedDataState = remember { mutableStateOf<UnifiedDashboardData?>(null) }
    var unifiedData by unifiedDataState
    // Each ranking row is a flat map of the primitive fields of one JSON object, as built by
    // `jsonObjectToMap`.
    var collectorRankings by remember { mutableStateOf<List<Map<String, Any?>>>(emptyList()) }
    var speciesRankings by remember { mutableStateOf<List<Map<String, Any?>>>(emptyList()) }

    // 递增此值可触发重新加载数据
    var reloadKey by remember { mutableIntStateOf(0) }

    // 加载数据
    LaunchedEffect(reloadKey) {
        // Reset at the start of every run, so a retry shows the spinner again and hides the
        // previous error.
        isLoading = true
        errorMsg = null
        try {
            // 一次请求获取全部看板数据
            val dashboardResp = ApiClient.getApiService().getUnifiedDashboard(null)
            if (!dashboardResp.isSuccessful) {
                // On a non-2xx response the message is derived from the HTTP status code, and no
                // body is parsed.
                errorMsg = ApiErrors.resolveErrorMessage(dashboardResp.code(), null)
            } else {
                // Reading the response body is blocking I/O, so it runs on the IO dispatcher. A
                // null body, malformed JSON, a non-object root or a non-object "data" field all
                // make `runCatching` yield null. A missing "data" key also yields null.
                val body = withContext(Dispatchers.IO) {
                    runCatching {
                        JsonParser.parseString(dashboardResp.body()?.string())
                            .asJsonObject.getAsJsonObject("data")
                    }.getOrNull()
                }
                // A successful status without a usable "data" object is shown as the "no data"
                // message, not as an HTTP error.
                if (body == null) {
                    errorMsg = s.dashboardNoData()
                } else {
                    // `obj` is a plain alias of `body`.
                    val obj = body

                    // 提取各项数据数组
                    fun listOrEmpty(arr: JsonArray?): List<JsonElement> =
                        arr?.toList() ?: emptyList()

                    // A missing array key becomes an empty list. A key present with a non-array
                    // value makes `getAsJsonArray` throw, which lands in the outer catch and shows
                    // an error.
                    val monthlyArr = listOrEmpty(obj.getAsJsonArray("monthly_data"))
                    val familyArr = listOrEmpty(obj.getAsJsonArray("family_data"))
                    val altitudeArr = listOrEmpty(obj.getAsJsonArray("altitude_data"))
                    val habitatArr = listOrEmpty(obj.getAsJsonArray("habitat_data"))
                    val collectorArr = listOrEmpty(obj.getAsJsonArray("collector_data"))
                    val seasonArr = listOrEmpty(obj.getAsJsonArray("season_data"))

                    // 提取基础数字（兼容后端字符串/数字）
                    val totalSpecimens = getIntField(obj, "total_specimens")
                    // Each count is read with `getIntField`, so both numbers and numeric strings
                    // are accepted and anything else becomes 0.
                    val speciesCount = getIntField(obj, "species_count")
                    val monthlyNew = getIntField(obj, "monthly_new")
                    val identifiedCount = getIntField(obj, "identified_count")
                    // The rate is a Float rather than an Int; see `parseIdentificationRate` for
                    // the accepted forms.
                    val identificationRate = parseIdentificationRate(obj)

                    // Replaced only on a fully parsed response. On an error path the previous
                    // value is kept, but the error view hides it. In each list, elements that are
                    // not JSON objects are dropped by `mapNotNull`. For `is_admin`, a missing key
                    // or a value that `asBoolean` rejects gives false.
                    unifiedData = UnifiedDashboardData(
                        totalSpecimens = totalSpecimens,
                        speciesCount = speciesCount,
                        monthlyNew = monthlyNew,
                        identifiedCount = identifiedCount,
                        identificationRate = identificationRate,
                        monthlyData = monthlyArr.mapNotNull { el ->
                            if (el.isJsonObject) MonthData(
                                month = getStringField(el.asJsonObject, "month"),
                                count = getIntField(el.asJsonObject, "count")
                            ) else null
                        },
                        familyData = familyArr.mapNotNull { el ->
                            if (el.isJsonObject) NameCountItem(
                                name = getStringField(el.asJsonObject, "name"),
                                count = getIntField(el.asJsonObject, "count")
                            ) else null
                        },
                        altitudeData = altitudeArr.mapNotNull { el ->
                            if (el.isJsonObject) RangeCountItem(
                                range = getStringField(el.asJsonObject, "range"),
                                count = getIntField(el.asJsonObject, "count")
                            ) else null
                        },
                        habitatData = habitatArr.mapNotNull { el ->
                            if (el.isJsonObject) NameCountItem(
                                name = getStringField(el.asJsonObject, "name"),
                                count = getIntField(el.asJsonObject, "count")
                            ) else null
                        },
                        collectorData = collectorArr.mapNotNull { el ->
                            if (el.isJsonObject) NameCountItem(
                                name = getStringField(el.asJsonObject, "name"),
                                count = getIntField(el.asJsonObject, "count")
                            ) else null
                        },
                        seasonData = seasonArr.mapNotNull { el ->
                            if (el.isJsonObject) SeasonCountItem(
                                season = getStringField(el.asJsonObject, "season"),
                                count = getIntField(el.asJsonObject, "count")
                            ) else null
                        },
                        isAdmin = obj.get("is_admin")?.let { runCatching { it.asBoolean }.getOrNull() } ?: false
                    )
                }
            }
        } catch (e: Exception) {
            // This catches exceptions from the request itself and from mistyped arrays; the user
            // sees the mapped message and a retry button.
            Logger.e(e, "加载数据看板失败")
            errorMsg = ApiErrors.toUserMessage(e)
        }
        // The spinner is cleared before the rankings load, so the main content appears without
        // waiting for them.
        isLoading = false

        // 加载采集者与物种排行
        try {
            // This is a separate try block, so ranking failures are only logged. They never set
            // `errorMsg`, and they leave earlier ranking lists in place. The arguments are passed
            // through unchanged.
            val colResp = ApiClient.getApiService().getCollectorRankings("month", 5)
            if (colResp.isSuccessful) {
                val arr = withContext(Dispatchers.IO) {
                    runCatching {
                        JsonParser.parseString(colResp.body()?.string())
                            .asJsonObject.getAsJsonArray("data")
                    }.getOrNull()
                }
                // An unparsable body replaces the list with an empty one, and non-object entries
                // are skipped.
                collectorRankings = arr?.mapNotNull { jsonObjectToMap(it) } ?: emptyList()
            }
            // The species request is made after the collector request. An exception thrown by the
            // collector request skips it, because both share one try block.
            val spResp = ApiClient.getApiService().getSpeciesRankings(5)
            if (spResp.isSuccessful) {
                val arr = withContext(Dispatchers.IO) {
                    runCatching {
                        JsonParser.parseString(spResp.body()?.string())
                            .asJsonObject.getAsJsonArray("data")
                    }.getOrNull()
                }
                speciesRankings = arr?.mapNotNull { jsonObjectToMap(it) } ?: emptyList()
            }
        } catch (e: Exception) { Logger.w(e, "加载排行榜数据失败") }
    }

    // The content slot picks exactly one of three states in priority order: loading first, then
    // error, then data.
    Scaffold(
        topBar = {
            TopBar(
                title = s.dashboardTitle(),
                onBackClick = onBackClick
            )
        },
        containerColor = Colors.background
    ) { paddingValues ->
        if (isLoading) {
            // Padding from the `Scaffold` keeps the spinner clear of the top bar.
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Colors.primary)
            }
        } else if (errorMsg != null) {
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The `?: ""` is needed because a delegated `var` cannot be smart-cast after
                    // the null check above.
                    Text(text = errorMsg ?: "", color = Colors.error)
                    Spacer(Modifier.height(8.dp))
                    // Incrementing the key restarts the `LaunchedEffect`, which cancels any run
                    // still in progress and fetches everything again.
                    Button(onClick = { reloadKey++ }) { Text(s.retry()) }
                }
            }
        } else {
            // Uses 16 dp of side and top padding, with the theme's bottom padding, and 16 dp gaps
            // between items.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, Dimens.contentBottomPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The summary, season and menu items always show; the summary reads zeros until the
                // data has loaded.
                DashboardLazyColumnBuilder(unifiedDataState, navController)
                // The analysis menu item gets the nav controller so its rows can navigate.
                item { AnalysisMenu(navController) }
                // The rankings card receives both lists directly. They start empty and fill in
                // after the effect's second phase.
                item { RankingsCard(collectorRankings, speciesRankings) }
            }
        }
    }
}

/** 可点击的菜单行：左侧图标与标题，右侧箭头 */
@Composable
fun StatCard(
    icon: ImageVector,
    label: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Because clickable comes before padding,
    // the horizontal padding is part of the touch area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and label are grouped so that `SpaceBetween` in the outer row pushes only the
        // arrow to the far edge.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // `contentDescription` is null, so accessibility services treat the icon as
            // decorative; the label text carries the meaning.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = color
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Long labels are cut to one line with an ellipsis, so every row keeps the same
            // height.
            Text(
                text = label,
                color = Colors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // 右侧箭头图标（drawable 资源）
        Icon(
            painter = painterResource(2131165299),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Colors.IconSecondary
        )
    }
}

/**
 * Shows three counts side by side with `SpaceAround` spacing, each number above its localized
 * caption.
 */
@Composable
fun SummaryCard(data: UnifiedDashboardData) {
    val s = LocalStrings.current.strings
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Colors.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // Counts are shown as raw integers, so a field that failed to parse appears as 0.
            SectionTitle(data.totalSpecimens.toString(), s.totalSpecimens(), Colors.primary)
            SectionTitle(data.speciesCount.toString(), s.speciesCount(), Colors.primary)
            SectionTitle(data.monthlyNew.toString(), s.monthlyNew(), Colors.primary)
        }
    }
}

/**
 * Stacks five square-cornered cards with zero spacing, so they read as one continuous list. Each
 * row passes its route string to `navigate` unchanged.
 */
@Composable
fun DashboardMenu(navController: NavController) {
    val s = LocalStrings.current.strings
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        // Every card in this column uses the same surface colour and a 0 dp corner radius, which
        // keeps the seams between rows invisible.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(containerColor = Colors.surface)
        ) {
            StatCard(Icons.Default.Info, s.commonNames(), Colors.primary, { navController.navigate("common_names") })
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(containerColor = Colors.surface)
        ) {
            StatCard(Icons.Default.Place, s.specimenMap(), Colors.primary, { navController.navigate("specimen_map") })
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(containerColor = Colors.surface)
        ) {
            StatCard(Icons.Default.Person, s.collectorRankings(), Colors.primary, { navController.navigate("collector_rankings") })
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(containerColor = Colors.surface)
        ) {
            StatCard(Icons.Default.Star, s.speciesRankings(), Colors.primary, { navController.navigate("species_rankings") })
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(containerColor = Colors.surface)
        ) {
            StatCard(Icons.Default.DateRange, s.seasonAnalysis(), Colors.primary, { navController.navigate("season_analysis") })
        }
    }
}

/**
 * Lists each season with its count. The icon and colour are looked up from the season string.
 */
@Composable
fun SeasonChart(data: List<SeasonCountItem>) {
    val s = LocalStrings.current.strings
    // If there is no season data, nothing is emitted at all, not even an empty card.
    if (data.isEmpty()) return
    // Keys must equal the `season` strings exactly. Any other value falls back to `Colors.primary`
    // below.
    val seasonColors = mapOf(
        "春季" to Colors.SeasonSpring,
        "夏季" to Colors.SeasonSummer,
        "秋季" to Colors.SeasonAutumn,
        "冬季" to Colors.SeasonWinter
    )
    val seasonIcons = mapOf(
        "春季" to "\uD83C\uDF38",
        "夏季" to "\u2600\uFE0F",
        "秋季" to "\uD83C\uDF42",
        "冬季" to "\u2744\uFE0F"
    )
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Colors.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = s.seasonDistribution(),
                color = Colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // Rows keep the order of the incoming list, and no sorting is done. For example, an
            // item with season "x" and count 3 renders as " x" (empty icon, then a space) with "3"
            // in the primary colour.
            data.forEach { item ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = "${seasonIcons[item.season] ?: ""} ${item.season}", color = Colors.textPrimary)
                    Text(text = item.count.toString(), color = seasonColors[item.season] ?: Colors.primary)
                }
            }
        }
    }
}

/** 分段标题组件 - 包含主标题（大字体）和副标题（小字体） */
@Composable
internal fun SectionTitle(
    title: String,
    subtitle: String,
    color: Color
) {
    // The title is large bold text in the given colour. The subtitle is small secondary text, kept
    // to one line and ellipsized.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = title,
            color = color,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = subtitle,
            color = Colors.textSecondary,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

// ==================== 排行榜数据映射（JSON → Map） ====================

internal fun jsonObjectToMap(el: com.google.gson.JsonElement): Map<String, Any?>? {
    // Anything other than a JSON object returns null, which `mapNotNull` at the call sites then
    // drops.
    if (!el.isJsonObject) return null
    // A linked map keeps the keys in the order the object yields them.
    val map = linkedMapOf<String, Any?>()
    val obj = el.asJsonObject
    for (key in obj.keySet()) {
        val v = obj.get(key)
        when {
            // Nested objects, arrays and JSON nulls are skipped entirely, so the key is absent
            // from the map rather than mapped to null.
            v == null || !v.isJsonPrimitive -> Unit
            v.isJsonPrimitive -> {
                val p = v.asJsonPrimitive
                when {
                    // Numbers are stored as the `Number` returned by `asNumber`, so callers should
                    // read them through `Number` methods, not cast them to a specific type.
                    p.isNumber -> map[key] = p.asNumber
                    p.isBoolean -> map[key] = p.asBoolean
                    p.isString -> map[key] = p.asString
                }
            }
        }
    }
    // An object with no primitive fields returns an empty map, not null.
    return map
}

/**
 * Reads `identification_rate`. A missing key or JSON null gives 0f.
 */
private fun parseIdentificationRate(obj: com.google.gson.JsonObject): Float {
    val el = obj.get("identification_rate")
    if (el == null || el.isJsonNull) return 0f
    // First tries `asFloat`; if that fails, it tries the string form trimmed. For example, "85.5"
    // gives 85.5f, and "abc" fails both steps and gives 0f.
    return runCatching { el.asFloat }.getOrNull()
        ?: runCatching { el.asString }.getOrNull()?.trim()?.toFloatOrNull()
        ?: 0f
}

/**
 * Reads an integer field; a missing key or JSON null gives 0.
 */
private fun getIntField(obj: com.google.gson.JsonObject, key: String): Int {
    val el = obj.get(key)
    if (el == null || el.isJsonNull) return 0
    // `asInt` handles numbers and integer strings. The fallback trims and parses as Double, then
    // truncates: " 12 " gives 12, and "12.7" gives 12. A value that fails both, such as true or an
    // object, gives 0.
    return runCatching { el.asInt }.getOrElse { runCatching { el.asString.trim().toDouble().toInt() }.getOrDefault(0) }
}

/**
 * Reads a field as text; a missing key or JSON null gives an empty string.
 */
private fun getStringField(obj: com.google.gson.JsonObject, key: String): String {
    val el = obj.get(key)
    if (el == null || el.isJsonNull) return ""
    // Numbers come back as their text, so 3 gives "3". Objects and arrays that `asString` rejects
    // give "".
    return runCatching { el.asString }.getOrDefault("")
}
