/*
 * Shows one form screen that either creates a team or, when given a team id, loads that team and
 * edits it through the API service. In edit mode a LaunchedEffect fetches the team, fills the name
 * and description state and stores the loaded team. The body then switches between a spinner, an
 * error panel with a retry button, and the form. On submit both fields are trimmed into a
 * TeamRequest, createTeam or updateTeam is called, and the result is shown in a snackbar; a
 * successful call then pops the back stack. isSubmitting blocks repeat taps and drives the
 * button's spinner, while FormSurface wraps form blocks in cards and FormLabel draws a label with
 * an optional required marker.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.ShoppingBag
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.launch
import app.model.Team
import app.model.TeamRequest
import app.text.LocalStrings

/**
 * A null teamId selects create mode and any non-null id selects edit mode for that team;
 * isEditMode carries that choice into every branch below.
 */
@Composable
fun CreateTeamScreen(
    navController: NavController,
    teamId: Int? = null
) {
    val isEditMode = teamId != null
    val s = LocalStrings.current.cartStrings
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Starts as isEditMode, so edit mode shows the spinner from the first frame instead of an
    // empty form before the effect runs. In create mode it starts false and nothing sets it, so
    // the form appears at once.
    var isLoading by remember { mutableStateOf(isEditMode) }
    var loadError by remember { mutableStateOf<String?>(null) }
    var name by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    var existingTeam by remember { mutableStateOf<Team?>(null) }
    // Key of the load effect: the retry button bumps it (0 to 1, 1 to 2), and each change makes
    // Compose restart the effect and fetch the team again.
    var reloadKey by remember { mutableIntStateOf(0) }
    // Set before a request starts and cleared after it ends; it disables the button and swaps its
    // label for a spinner.
    var isSubmitting by remember { mutableStateOf(false) }

    if (isEditMode) {
        // Keyed on teamId and reloadKey, so the fetch runs again when either one changes. Each run
        // clears loadError and sets isLoading first, so a retry shows the spinner rather than the
        // old error.
        LaunchedEffect(teamId, reloadKey) {
            isLoading = true
            loadError = null
            try {
                // The !! holds here because this block is composed only when isEditMode is true,
                // which requires teamId to be non-null.
                val response = ApiClient.getApiService().getTeam(teamId!!)
                val body = response.body()
                // A load counts as success only when the HTTP status is successful, the body
                // parsed and body.success is true. Any other combination gets the generic failure
                // message in the else branch.
                if (response.isSuccessful && body != null && body.success) {
                    val team = body.data
                    // A success envelope with null data is also treated as an error, so edit mode
                    // never opens on blank fields without a loaded team.
                    if (team != null) {
                        // Null name or description become empty strings, so the text fields always
                        // receive a non-null value.
                        name = team.name ?: ""
                        description = team.description ?: ""
                        existingTeam = team
                    } else {
                        loadError = "未能读取团队资料，请重试后编辑"
                    }
                } else {
                    loadError = "团队资料加载失败，请重试后编辑"
                }
            } catch (e: Exception) {
                // Exceptions thrown by the call, such as network or parse errors, land here with
                // their own fixed message.
                loadError = "团队资料加载失败，请检查网络后重试"
            } finally {
                // Runs on success, failure and exception alike, so a finished attempt always
                // leaves the spinner branch.
                isLoading = false
            }
        }
    }

    Scaffold(
        topBar = {
            TopBar(
                title = if (isEditMode) s.editTeamTitle else s.createTeamTitle,
                onBack = { navController.popBackStack() }
            )
        },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = ThemeColors.background
    ) { innerPadding ->
        when {
            // Loading is checked first, so during a retry the spinner shows even though
            // existingTeam may still be null.
            isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize().padding(innerPadding),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = ThemeColors.primary)
                }
            }
            // Either condition is enough on its own. An edit load that ends with no team stored
            // also lands here, so the form is reached in edit mode only after a team has been
            // read. Create mode never takes this branch.
            isEditMode && (loadError != null || existingTeam == null) -> {
                Column(
                    modifier = Modifier.fillMaxSize().padding(innerPadding),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Falls back to fixed text for the case where loadError is null but no team
                    // was stored.
                    Text(loadError ?: "未能读取团队资料", color = ThemeColors.error)
                    OutlinedButton(
                        onClick = { reloadKey += 1 }
                    ) {
                        Text(s.reload)
                    }
                }
            }
            else -> {
        // innerPadding is applied before the scroll so the Scaffold's bars stay clear. The 16/20
        // dp inset comes after the scroll, so it scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                if (isEditMode) s.editTeamHint else s.createTeamHint,
                color = ThemeColors.textSecondary,
                fontSize = 13.sp
            )

            // The name is stored exactly as typed; trimming and the blank check happen only at
            // submit.
            FormSurface {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    placeholder = {
                        Text(s.teamNamePlaceholder, fontSize = 13.sp, color = ThemeColors.textHint)
                    },
                    leadingIcon = {
                        Icon(Icons.Default.Groups, null, tint = ThemeColors.iconTint, modifier = Modifier.size(18.dp))
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        unfocusedBorderColor = ThemeColors.border,
                        focusedBorderColor = ThemeColors.primary,
                        focusedContainerColor = ThemeColors.surface,
                        unfocusedContainerColor = ThemeColors.surface,
                        focusedTextColor = ThemeColors.textPrimary,
                        unfocusedTextColor = ThemeColors.textPrimary
                    ),
                    textStyle = TextStyle(fontSize = 13.sp)
                )
            }

            FormSurface {
                // Fixed at 100 dp tall with at most 4 visible lines; longer text scrolls inside
                // the field.
                OutlinedTextField(
                    value = description,
                    onValueChange = { description = it },
                    placeholder = {
                        Text(s.teamDescriptionPlaceholder, fontSize = 13.sp, color = ThemeColors.textHint)
                    },
                    leadingIcon = {
                        Icon(Icons.Default.Info, null, tint = ThemeColors.iconTint, modifier = Modifier.size(18.dp))
                    },
                    modifier = Modifier.fillMaxWidth().height(100.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        unfocusedBorderColor = ThemeColors.border,
                        focusedBorderColor = ThemeColors.primary,
                        focusedContainerColor = ThemeColors.surface,
                        unfocusedContainerColor = ThemeColors.surface,
                        focusedTextColor = ThemeColors.textPrimary,
                        unfocusedTextColor = ThemeColors.textPrimary
                    ),
                    textStyle = TextStyle(fontSize = 13.sp),
                    maxLines = 4
                )
            }

            // The benefits card is shown only when creating a team, never when editing one.
            if (!isEditMode) {
                FormSurface {
                    Column(
                        modifier = Modifier.padding(14.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Text(s.teamBenefitTitle, color = ThemeColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        // Each pair links an icon to a string from s, and forEach splits the pair
                        // into one icon-and-text row.
                        listOf(
                            Icons.Default.Star to s.teamBenefitPoints,
                            Icons.Default.Add to s.teamBenefitInvite,
                            Icons.Default.ShoppingBag to s.teamBenefitShopping,
                            Icons.Default.Chat to s.teamBenefitChat
                        ).forEach { (icon, text) ->
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                Icon(icon, null, tint = ThemeColors.primary, modifier = Modifier.size(16.dp))
                                Text(text, color = ThemeColors.textBody, fontSize = 12.sp)
                            }
                        }
                    }
                }
            }

            Spacer(Modifier.height(8.dp))
            // Order of checks in onClick: a tap during a submit is ignored, a blank name is
            // rejected, and isSubmitting is set before the coroutine launches so a fast second tap
            // returns early.
            Button(
                onClick = {
                    if (isSubmitting) return@Button
                    if (name.isBlank()) {
                        // Whitespace-only input such as "   " counts as blank, so it only shows
                        // this snackbar and sends no request.
                        scope.launch { snackbarHostState.showSnackbar(s.teamNameRequired) }
                        return@Button
                    }
                    isSubmitting = true
                    scope.launch {
                        // runCatching turns a thrown exception from the call into onFailure
                        // instead of letting it escape the coroutine.
                        runCatching {
                            // Repeating teamId != null lets Kotlin smart-cast teamId to Int for
                            // updateTeam. Both branches send trimmed values, so "  Alpha " is sent
                            // as "Alpha".
                            val response = if (isEditMode && teamId != null) {
                                ApiClient.getApiService().updateTeam(
                                    teamId,
                                    TeamRequest(name.trim(), description.trim())
                                )
                            } else {
                                ApiClient.getApiService().createTeam(
                                    TeamRequest(name.trim(), description.trim())
                                )
                            }
                            // The server's message is preferred; when the body or its message is
                            // null, a fixed failure text chosen by mode is used. It is worked out
                            // before the success check but shown only on the failure branch.
                            val msg = response.body()?.message
                                ?: if (isEditMode) "更新失败" else "创建失败"
                            response to msg
                        }.onSuccess { (response, msg) ->
                            if (response.isSuccessful && response.body()?.success == true) {
                                // Uses the body's shareCode in the text when present, otherwise a
                                // plain success text chosen by mode. showSnackbar suspends until
                                // the snackbar is dismissed or times out, so the pop below waits
                                // for it.
                                snackbarHostState.showSnackbar(
                                    response.body()?.shareCode?.let { code ->
                                        "创建成功，加入码：$code"
                                    } ?: if (isEditMode) "更新成功" else "创建成功"
                                )
                                // Leaves the screen only after a confirmed success; every failure
                                // path keeps the form and its typed values.
                                navController.popBackStack()
                            } else {
                                // Covers both a failed HTTP status and a body with success not
                                // true, showing the message with a dismiss action.
                                snackbarHostState.showSnackbar(msg, withDismissAction = true)
                            }
                        }.onFailure { error ->
                            snackbarHostState.showSnackbar(error.message ?: "网络异常")
                        }
                        // Runs after onSuccess or onFailure has returned, including any snackbar
                        // wait, so the button stays disabled until the user has seen the result.
                        isSubmitting = false
                    }
                },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = !isSubmitting,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primary)
            ) {
                // While a request is in flight the button shows a small spinner in place of its
                // label.
                if (isSubmitting) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        strokeWidth = 2.dp,
                        color = ThemeColors.background
                    )
                } else {
                    // The edit label is a fixed string, while the create label comes from s.
                    Text(
                        if (isEditMode) "保存" else s.createTeamAction,
                        color = ThemeColors.background,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
    }
    }
}

/**
 * Full-width card with 16 dp corners and 2 dp elevation; containerColor defaults to
 * ThemeColors.surface, and the caller's content is drawn inside as is.
 */
@Composable
fun FormSurface(
    containerColor: Color = ThemeColors.surface,
    content: @Composable () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        content()
    }
}

/**
 * Draws the label text followed by a bold " *" in the error color when required is true; with the
 * default false only the text appears.
 */
@Composable
fun FormLabel(text: String, required: Boolean = false) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            color = ThemeColors.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        if (required) {
            Text(" *", color = ThemeColors.error, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
    }
}
