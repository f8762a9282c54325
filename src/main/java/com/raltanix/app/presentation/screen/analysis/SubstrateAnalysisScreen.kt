/*
 * Loads one substrate analysis report from the API and shows it as a scrolling list. A
 * LaunchedEffect keyed on reloadKey fetches and parses the JSON into remembered state: the row
 * list, per-substrate species counts, total and unrecorded. The Scaffold body then shows a loading
 * skeleton, an error view with retry, or the result list. Retrying increments reloadKey, which
 * restarts the effect.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.raltanix.app.data.location.LocationUtils.parseCategory
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.Dimens
import com.raltanix.app.presentation.theme.ThemeColors
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.text.DefaultStrings
import app.text.LocalStrings

val substrateColors = listOf(
    ThemeColors.chart1, ThemeColors.chart2, ThemeColors.chart3, ThemeColors.chart4, ThemeColors.chart5,
    ThemeColors.chart6, ThemeColors.chart7, ThemeColors.chart8, ThemeColors.chart9, ThemeColors.chart10
)

@Composable
fun SubstrateAnalysisScreen(
    navController: NavController,
    onBackClick: () -> Unit = { navController.popBackStack() }
) {
    // Reading the local keeps this screen subscribed to the strings provider.
    LocalStrings.current
    val strings = DefaultStrings
    // Each row is a map with the keys "substrate", "count" and "percentage".
    var substrateData by remember { mutableStateOf<List<Map<String, Any>>>(emptyList()) }
    // The values are Ints, even though the declared type is Any.
    var substrateSpecies by remember { mutableStateOf<Map<String, Any>>(emptyMap()) }
    var total by remember { mutableIntStateOf(0) }
    var unrecorded by remember { mutableIntStateOf(0) }
    var isLoading by remember { mutableStateOf(true) }
    var errorMsg by remember { mutableStateOf<String?>(null) }
    var reloadKey by remember { mutableIntStateOf(0) }

    LaunchedEffect(reloadKey) {
        // Resetting both flags at the start of every run makes a retry show the skeleton again
        // instead of the old error.
        isLoading = true
        errorMsg = null

        try {
            val response = ApiClient.getApiService().getSubstrateAnalysis()
            // On a non-success status the message is chosen from the HTTP code. isLoading must be
            // cleared here, because the early return skips the final reset at the end of the
            // effect.
            if (!response.isSuccessful) {
                errorMsg = ApiErrors.resolveErrorMessage(response.code(), null)
                isLoading = false
                return@LaunchedEffect
            }

            // Parsing runs on the IO dispatcher. Any exception while reading or parsing the body
            // becomes null, so a malformed or empty body shows the no-data message instead of
            // reaching the outer catch.
            val data = withContext(Dispatchers.IO) {
                try {
                    com.google.gson.JsonParser.parseString(response.body()?.string()).asJsonObject.getAsJsonObject("data")
                } catch (e: Throwable) { null }
            }
            if (data == null) {
                errorMsg = strings.noDataMessage()
            } else {
                // Array elements that are not JSON objects are dropped. A missing or non-numeric
                // "percentage" becomes 0.0.
                data.getAsJsonArray("substrate_data")?.let { arr ->
                    substrateData = arr.mapNotNull { elem ->
                        val obj = elem as? JsonObject ?: return@mapNotNull null
                        mapOf("substrate" to obj.parseCategory("substrate").name,
                              "count" to obj.parseCategory("substrate").count,
                              "percentage" to (try { obj.get("percentage")?.asDouble } catch (e: Throwable) { null } ?: 0.0))
                    }
                }
                // For example, 12 is read directly. For "12.0", asInt throws, the string is
                // trimmed to "12.0", parsed as 12.0 and truncated to 12. For "abc", both attempts
                // fail and the value becomes 0.
                data.getAsJsonObject("substrate_species")?.let { obj ->
                    substrateSpecies = obj.entrySet().associate { (k, v) ->
                        // Numbers may also arrive as strings such as "12" or "12.0".
                        k to ((try { v.asInt } catch (e: Throwable) { null })
                            ?: (try { v.asString } catch (e: Throwable) { null })?.trim()?.toDoubleOrNull()?.toInt()
                            ?: 0)
                    }
                }
                // A missing or non-integer value falls back to 0, and so does unrecorded below.
                total = try { data.get("total")?.asInt ?: 0 } catch (e: Throwable) { 0 }
                unrecorded = try { data.get("unrecorded")?.asInt ?: 0 } catch (e: Throwable) { 0 }
            }
        } catch (e: Exception) {
            // This catches failures from the network call itself; parse failures were already
            // absorbed above.
            Logger.error(e, "加载基质分析数据失败")
            errorMsg = ApiErrors.toUserMessage(e)
        }

        // Reached after a successful parse, after the no-data case, and after a caught exception.
        isLoading = false
    }

    Scaffold(
        topBar = {
            TopBar(
                title = strings.substrateAnalysisTitle(),
                onBackClick = onBackClick,
            )
        },
        containerColor = ThemeColors.screenBackground
    ) { padding ->
        when {
            // The loading branch is checked first, so a stale error is never shown while a reload
            // is running.
            isLoading -> Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    substrateLoadingItems()
                }
            }
            // Incrementing the key restarts the LaunchedEffect above, which performs the whole
            // fetch again.
            errorMsg != null -> ErrorState(message = errorMsg ?: "", onRetry = { reloadKey++ })
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = Dimens.listBottomPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The list items receive the parsed state as plain values, so they redraw whenever
                // any of these state variables change.
                substrateAnalysisItems(strings, total, substrateData, unrecorded, substrateSpecies)
            }
        }
    }
}
