/*
 * Builds a Compose screen where the user edits filter fields and an export format, asks for an
 * export, and then works with the returned link. TradeExportScreen wraps TradeExportContent in a
 * key on the signed-in user's id, so all remembered state starts over when that user changes.
 * TradeExportContent creates every state holder and passes the same MutableState objects to the
 * card, button and handler helpers, so a write from one helper shows up in the others on the next
 * recomposition. Messages travel through snackMsg, which goes to the saver, the click handler and
 * the link card, and a LaunchedEffect shows each one as a snackbar. The top-level helpers below
 * read and write those same holders directly.
 */
package com.raltanix.app.presentation.screen.trade

import android.app.Activity
import android.view.Window
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar as AppTopBar
import com.raltanix.app.presentation.component.rememberExportSaver
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.LocalStrings.LocalAppStrings as LocalAppLanguage
import app.model.ExportGenerateResponse
import app.model.TradeExportRequest
import com.raltanix.app.presentation.screen.profile.AddressCardContent
import retrofit2.Response

private val borderColor = ThemeColors.Border
private val textColor = ThemeColors.TextPrimary
private val backgroundColor = ThemeColors.Surface

/**
 * Holds all screen state and lays out the cards from top to bottom: the AddressCardContent card,
 * the filter fields, the format card, an optional filter summary, the generate button and, once a
 * link exists, the link card.
 */
@Composable
fun TradeExportContent(navController: NavController) {
    val s = LocalAppLanguage.current.strings
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Tint the status bar and use dark status bar icons while this screen is shown
    DisposableEffect(Unit) {
        // The cast gives null when the context is not an Activity, for example a ContextWrapper.
        // In that case the window is never touched and onDispose has nothing to restore.
        val activity = context as? Activity
        // Both previous values are read before the window changes, so onDispose puts back what was
        // there rather than a default.
        val previousColor = activity?.window?.statusBarColor
        val previousLight = activity?.let {
            WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars
        }
        if (activity != null) {
            val window: Window = activity.window
            window.statusBarColor = ThemeColors.StatusBar.toArgb()
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = true
        }
        // The previous tint and icon style are restored when this screen leaves.
        onDispose {
            // The previous values can only be null when activity is null, so this check skips the
            // restore only in the case where nothing was changed.
            if (activity != null && previousColor != null && previousLight != null) {
                activity.window.statusBarColor = previousColor
                WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                    .isAppearanceLightStatusBars = previousLight
            }
        }
    }

    // rememberSaveable keeps the filters, format, link and owner id across configuration changes
    // and saved-state restore. isGenerating and snackMsg use plain remember, so they go back to
    // false and empty when the activity is recreated.
    val species = rememberSaveable { mutableStateOf("") }
    val province = rememberSaveable { mutableStateOf("") }
    val productType = rememberSaveable { mutableStateOf("") }
    // Starts as csv before the user picks anything.
    val exportFormat = rememberSaveable { mutableStateOf("csv") }
    val generatedUrl = rememberSaveable { mutableStateOf("") }
    // Starts at zero. It is handed to the click handler and the link card, and the saver reads it
    // lazily.
    val generatedOwnerId = rememberSaveable { mutableIntStateOf(0) }
    val isGenerating = remember { mutableStateOf(false) }
    val snackMsg = remember { mutableStateOf("") }
    val snackbarHostState = remember { SnackbarHostState() }

    // The saver gets lambdas rather than values, so each call reads the URL and owner id current
    // at that moment, not the ones from the first composition. The saver's messages land in
    // snackMsg.
    val exportSaver = rememberExportSaver(
        { generatedUrl.value },
        { generatedOwnerId.intValue },
        { snackMsg.value = it }
    )

    // Keyed on the message text, so a new message cancels a snackbar that is still waiting and
    // shows the new one. Clearing to empty afterwards restarts the effect, which does nothing for
    // a blank value, and lets the same text be posted again later as a fresh change.
    LaunchedEffect(snackMsg.value) {
        if (snackMsg.value.isNotBlank()) {
            snackbarHostState.showSnackbar(snackMsg.value)
            snackMsg.value = ""
        }
    }

    // isNotBlank means a field holding only spaces does not count. For example, species set to two
    // spaces with the other fields empty gives false.
    val hasActiveFilter = listOf(species.value, province.value, productType.value).any { it.isNotBlank() }

    Scaffold(
        topBar = {
            AppTopBar(s.tradeExportTitle, onBackClick = { navController.popBackStack() })
        },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = ThemeColors.Background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.SurfaceHighlight),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                border = BorderStroke(1.dp, ThemeColors.Surface)
            ) {
                AddressCardContent(s)
            }
            Spacer(Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                border = BorderStroke(1.dp, ThemeColors.Surface)
            ) {
                TradeInfoCardContent(s, species, generatedUrl, province, hasActiveFilter, productType)
            }
            Spacer(Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                border = BorderStroke(1.dp, ThemeColors.Surface)
            ) {
                ExportFormatCardContent(s, exportFormat, generatedUrl)
            }
            Spacer(Modifier.height(16.dp))
            // The summary card and the spacer after it appear only while hasActiveFilter is true.
            if (hasActiveFilter) {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                    border = BorderStroke(1.dp, ThemeColors.Surface)
                ) {
                    // The helper's return value is called with this ColumnScope as its argument.
                    TradeCardContent5(species, province, productType, s)(this)
                }
                Spacer(Modifier.height(16.dp))
            }
            // The button is disabled while a generation runs or the saver is busy, so a double tap
            // cannot start a second request.
            Button(
                onClick = ExportClickHandler(
                    isGenerating, snackMsg, generatedUrl, species, province,
                    productType, generatedOwnerId, exportSaver, scope, s
                ),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(50.dp),
                enabled = !isGenerating.value && !exportSaver.isSaving,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.Primary)
            ) {
                // Called with this RowScope, in the same way the card helpers are called with
                // their scope.
                FilterButtonContent(isGenerating, s, hasActiveFilter)(this)
            }
            // The result card appears only once generatedUrl is non-blank, and emptying
            // generatedUrl hides the card again.
            if (generatedUrl.value.isNotBlank()) {
                Spacer(Modifier.height(16.dp))
                Card(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(containerColor = ThemeColors.SurfaceVariant),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                    border = BorderStroke(1.dp, ThemeColors.Surface)
                ) {
                    // with plus invoke() calls the returned object. It receives several of the
                    // holders the button handler also gets.
                    with(ExportLinkCardContent(s, generatedUrl, exportSaver, context, generatedOwnerId, snackMsg, isGenerating)) { invoke() }
                }
            }
            Spacer(Modifier.height(96.dp))
        }
    }
}

// Export request for the current filters; the format and status are fixed
fun buildExportRequest(
    species: MutableState<String>,
    province: MutableState<String>,
    productType: MutableState<String>
): TradeExportRequest =
    TradeExportRequest("csv", species.value.trim(), province.value.trim(), productType.value.trim(), "active")

/**
 * Reads the flag straight from the holder. Because it takes the holder rather than a remembered
 * value, it can be called outside composition.
 */
fun isGenerating(isGenerating: MutableState<Boolean>): Boolean = isGenerating.value

/**
 * Setting the flag to false re-enables the button on the next recomposition, as long as the saver
 * is not also busy.
 */
fun clearGenerating(isGenerating: MutableState<Boolean>) {
    isGenerating.value = false
}

// Sends the request only while the filters on screen still give the same request; null otherwise.
suspend fun requestTradeExport(
    request: TradeExportRequest,
    buildRequest: () -> TradeExportRequest,
    queryRequest: suspend (TradeExportRequest) -> Response<ExportGenerateResponse>
): Response<ExportGenerateResponse>? = if (buildRequest() == request) queryRequest(request) else null

/**
 * Resolves the current user and delegates all of the screen to TradeExportContent.
 */
@Composable
fun TradeExportScreen(navController: NavController) {
    // collectAsState recomposes this function each time the flow emits a new user.
    val currentUser by AuthManager.currentUserFlow.collectAsState()
    // Reset the screen state whenever the signed-in user changes
    key(currentUser?.id) {
        // When the id changes, including to or from null, the old subtree and all of its remember
        // and rememberSaveable slots are discarded, so one user's filters and link never show up
        // for the next user.
        TradeExportContent(navController)
    }
}

/**
 * Draws a small pill label. The clip rounds the corners to 20.dp, so the RectangleShape background
 * still draws rounded, and the padding sits inside the background.
 */
@Composable
fun StatusChip(label: String) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(ThemeColors.PrimaryContainer, RectangleShape)
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Text(
            text = label,
            color = ThemeColors.Primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
