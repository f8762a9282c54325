/*
 * Supplies the dashboard's parts: a summary card that accepts missing data, the menu of analysis
 * entries, a rankings card, and list screens built on one generic loader. DashboardListScreen
 * calls its load once and parses the body's "data" array into maps on the IO dispatcher. It then
 * draws each map through a row lambda, together with a place that starts at 1. RankingListScreen
 * and SpecimenMapScreen differ only in the row lambda they supply. Rows are loose maps of JSON
 * values, so every row reads its keys with fallbacks rather than typed fields.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.text.LocalStrings
import com.google.gson.JsonParser
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import okhttp3.ResponseBody
import retrofit2.Response

// Dashboard pieces and route screens that the first commit names and lacks.

internal val backgroundColor = ThemeColors.AccentSecondary

/** The summary card for data that may not have loaded yet: SeasonCardContent shows zeros then. */
@JvmName("SummaryCardOrEmpty")
@Composable
fun SummaryCard(data: UnifiedDashboardData?) {
    // Read here, inside composition, and passed on to SeasonCardContent, which cannot read it
    // itself.
    val s = LocalStrings.current
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
    ) { SeasonCardContent(s, data) }
}

/** The analysis entries: value, substrate, altitude, monthly and season, one card each. */
@Composable
internal fun AnalysisMenu(navController: NavController) {
    val s = LocalStrings.current
    // Keyed only on navController: the five entries, and the s they captured, are built again only
    // when the controller changes.
    val entries = remember(navController) {
        listOf(
            DashboardCardLambda(navController, s),
            IconCardContent(navController, s),
            LandscapeCardContent(navController, s),
            TrendingUpCardContent(navController, s),
            SunnyCardContent(navController, s),
        )
    }
    Column(Modifier.fillMaxWidth()) {
        entries.forEach { entry ->
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(0.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
            ) {
                // The list's element type is only the entries' common supertype, so each entry is
                // matched back to its class to call it. DashboardCardLambda is called with the
                // composer, the others with the card's column scope alone. An entry matching no
                // branch draws an empty card.
                when (entry) {
                    is DashboardCardLambda -> entry.invoke(this, currentComposer, 0)
                    is IconCardContent -> entry(this)
                    is LandscapeCardContent -> entry(this)
                    is TrendingUpCardContent -> entry(this)
                    is SunnyCardContent -> entry(this)
                }
            }
        }
    }
}

/** One ranking row: its place, name and count. */
@Composable
private fun RankingRow(place: Int, row: Map<String, Any?>) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        // A missing name leaves just the place, as in "3. ".
        Text("$place. ${row["name"] ?: ""}", color = ThemeColors.TextPrimary)
        // A numeric count prints as a whole number, so 12.0 from JSON shows "12". Any other value
        // prints as its text, and a missing one prints as empty.
        Text((row["count"] as? Number)?.toInt()?.toString() ?: "${row["count"] ?: ""}", color = ThemeColors.Primary, fontWeight = FontWeight.Bold)
    }
}

/** The dashboard's top collectors and species, as loaded with the dashboard. */
@Composable
internal fun RankingsCard(collectors: List<Map<String, Any?>>, species: List<Map<String, Any?>>) {
    val s = LocalStrings.current
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
    ) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(s.collectorRankings(), color = ThemeColors.TextPrimary, fontWeight = FontWeight.Bold)
            // Places restart at 1 for each of the two lists.
            collectors.forEachIndexed { i, row -> RankingRow(i + 1, row) }
            Text(s.speciesRankings(), color = ThemeColors.TextPrimary, fontWeight = FontWeight.Bold)
            species.forEachIndexed { i, row -> RankingRow(i + 1, row) }
        }
    }
}

/**
 * A route screen listing the rows that one dashboard call returns in its "data" array: the
 * rankings and the specimen map's points.
 */
@Composable
internal fun DashboardListScreen(
    navController: NavController,
    title: String,
    load: suspend () -> Response<ResponseBody>,
    row: @Composable (Int, Map<String, Any?>) -> Unit,
) {
    // Null means still loading. An empty list means the load finished with no rows or failed, and
    // that difference decides whether the no-data text shows.
    val rows = remember { mutableStateOf<List<Map<String, Any?>>?>(null) }
    // Keyed on Unit, so the load runs once each time the screen enters composition; a new load
    // lambda passed on recomposition does not start it again.
    LaunchedEffect(Unit) {
        rows.value = try {
            val response = load()
            // Reading the body and parsing it run on IO. A null body, a non-object root or a
            // missing "data" array throws here and is caught below, and mapNotNull drops every
            // element that jsonObjectToMap turns into null.
            withContext(Dispatchers.IO) {
                JsonParser.parseString(response.body()?.string()).asJsonObject.getAsJsonArray("data").mapNotNull { jsonObjectToMap(it) }
            }
        } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) {
            // Cancellation is rethrown so that leaving the screen stops the load instead of
            // logging it as a failure; any other error is logged and shown as an empty list.
            Logger.w(e, "加载 $title 失败")
            emptyList()
        }
    }
    Column(Modifier.fillMaxSize()) {
        TopBar(title = title, onBack = { navController.popBackStack() })
        val list = rows.value
        // Shown only after a load has finished with no rows; while the load runs, neither this
        // text nor any row is drawn.
        if (list != null && list.isEmpty()) Text(LocalStrings.current.dashboardNoData(), Modifier.padding(20.dp), color = ThemeColors.TextSecondary)
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 20.dp)) {
            // orEmpty makes the list draw nothing while rows is still null.
            itemsIndexed(list.orEmpty()) { i, item -> row(i + 1, item) }
        }
    }
}

@Composable
internal fun RankingListScreen(navController: NavController, title: String, load: suspend () -> Response<ResponseBody>) =
    DashboardListScreen(navController, title, load) { place, row -> RankingRow(place, row) }

/** The specimens with coordinates, as the map call returns them: name, code and position. */
@Composable
internal fun SpecimenMapScreen(navController: NavController) = DashboardListScreen(
    navController,
    LocalStrings.current.specimenMap(),
    { com.raltanix.app.data.remote.ApiClient.getApiService().getSpecimenMapData("-90,-180,90,180") },
) { _, row ->
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        // A missing name or code prints as empty text, while a missing latitude or longitude
        // prints as "null".
        Text("${row["name"] ?: ""} ${row["code"] ?: ""}", color = ThemeColors.TextPrimary)
        Text("${row["latitude"]}, ${row["longitude"]}", color = ThemeColors.TextSecondary)
    }
}
