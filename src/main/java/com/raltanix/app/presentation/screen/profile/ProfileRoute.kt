/*
 * Builds the signed-in user's settings screen. Profile, code and address fields are seeded once
 * from AuthManager.user into remembered states, which the card content classes edit and
 * SaveProfileAction reads; createProfileDraft trims them into a UserAddress. The sync switches are
 * seeded from the "sync_prefs" file and each toggle handler receives the context and its state.
 * Avatar upload, the update check and logout each run in the screen's coroutine scope, guarded by
 * their own busy flag. The update and logout dialogs are driven by state flags at the end.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import android.content.Context
import android.content.SharedPreferences
import app.model.UserAddress
import app.text.ChineseTextProvider
import app.text.TextProvider
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.launch
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.raltanix.app.data.remote.UpdateInfo
import com.raltanix.app.data.remote.formatCode
import com.raltanix.app.presentation.navigation.ForceUpdateContent
import com.raltanix.app.presentation.navigation.UpdateVersionText
import com.raltanix.app.presentation.navigation.UpdateDialogContent2
import util.resolveImageUrl

/** The address as the settings form holds it now, trimmed, for saving and for change checks. */
fun createProfileDraft(
    province: MutableState<String>,
    city: MutableState<String>,
    district: MutableState<String>,
    detail: MutableState<String>,
    receiverName: MutableState<String>,
    receiverPhone: MutableState<String>,
): UserAddress = UserAddress(
    province.value.trim(), city.value.trim(), district.value.trim(),
    detail.value.trim(), receiverName.value.trim(), receiverPhone.value.trim(),
)

/** The settings screen's shared rows and colours, as its cards call them. */
object ProfileScreen {
    // These getters read the theme colours on each access rather than storing them.
    val textPrimary: Color get() = ThemeColors.textPrimary
    val textSecondary: Color get() = ThemeColors.textSecondary
    // The same colour as textPrimary, under a second name.
    val primaryTextColor: Color get() = ThemeColors.textPrimary

    @Composable
    fun ProfileInfoRow(label: String, value: String) {
        // The label sits in the secondary colour, followed by a 12 dp gap and then the value.
        Row(Modifier.fillMaxWidth()) {
            Text(label, color = textSecondary, fontSize = 14.sp)
            Spacer(Modifier.width(12.dp))
            Text(value, color = textPrimary, fontSize = 14.sp)
        }
    }

    @Composable
    fun ProfileTextField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        placeholder: String = "",
        modifier: Modifier,
        keyboardType: KeyboardType = KeyboardType.Text,
        supportingText: (@Composable () -> Unit)? = null,
    ) {
        // The field is a single line, and the placeholder slot is always filled, with empty text
        // by default.
        OutlinedTextField(
            value, onValueChange, modifier, label = { Text(label) }, placeholder = { Text(placeholder) },
            supportingText = supportingText, keyboardOptions = KeyboardOptions(keyboardType = keyboardType), singleLine = true,
        )
    }
}

/** The sync settings that SyncManager and OfflineSyncScheduler read. */
fun getSyncPreferences(context: Context): SharedPreferences = context.getSharedPreferences("sync_prefs", Context.MODE_PRIVATE)

/**
 * The label takes the remaining width through weight, which pushes the switch to the end of the
 * row.
 */
@Composable
private fun SyncSwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked, onCheckedChange)
    }
}

/** Settings: the signed-in user's name and account, saved to the server; sync now and its settings; logout back to login. */
@Composable
fun ProfileRoute(navController: NavController) {
    // The strings are fixed to the Chinese provider.
    val s: TextProvider = ChineseTextProvider
    // The user is read on each recomposition, but the field states below use it only for their
    // first value. A null user leaves every field empty.
    val user = AuthManager.user
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val isLoading = remember { mutableStateOf(false) }
    val isLoggingOut = remember { mutableStateOf(false) }
    val showLogoutConfirm = remember { mutableStateOf(false) }
    val address = user?.address
    // With no keys, each state is seeded only on first composition, so later changes to
    // AuthManager.user do not reset what the user is editing.
    val userName = remember { mutableStateOf(user?.name.orEmpty()) }
    val codePrefix = remember { mutableStateOf(user?.codePrefix.orEmpty()) }
    val collector = remember { mutableStateOf(user?.collector.orEmpty()) }
    val province = remember { mutableStateOf(address?.province.orEmpty()) }
    val city = remember { mutableStateOf(address?.city.orEmpty()) }
    val district = remember { mutableStateOf(address?.district.orEmpty()) }
    val detail = remember { mutableStateOf(address?.detail.orEmpty()) }
    val receiverName = remember { mutableStateOf(address?.receiverName.orEmpty()) }
    val receiverPhone = remember { mutableStateOf(address?.receiverPhone.orEmpty()) }
    val context = LocalContext.current
    // The preferences are fetched again on each recomposition. Missing keys give these defaults:
    // auto sync on, Wi-Fi only off and mobile data allowed.
    val syncPrefs = getSyncPreferences(context)
    val syncAuto = remember { mutableStateOf(syncPrefs.getBoolean("sync_auto", true)) }
    val syncWifiOnly = remember { mutableStateOf(syncPrefs.getBoolean("sync_wifi_only", false)) }
    val syncMobileData = remember { mutableStateOf(syncPrefs.getBoolean("sync_mobile_data", true)) }
    val provinceExpanded = remember { mutableStateOf(false) }
    val cityExpanded = remember { mutableStateOf(false) }
    val districtExpanded = remember { mutableStateOf(false) }
    val isUploadingAvatar = remember { mutableStateOf(false) }
    // The avatar path goes through resolveImageUrl once; with no avatar it stays null.
    val avatarUrl = remember { mutableStateOf(user?.avatar?.let { resolveImageUrl(it) }) }
    val localAvatarUri = remember { mutableStateOf<String?>(null) }
    // GetContent hands back null when the picker is cancelled, and then nothing is started.
    val imagePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // The flag is set before the coroutine starts, so the avatar card shows the upload
            // state at once.
            isUploadingAvatar.value = true
            // UploadCroppedAvatar gets the uploading flag and both avatar states, and is invoked
            // with the launched coroutine's scope.
            scope.launch { UploadCroppedAvatar(context, uri, snackbarHostState, s, isUploadingAvatar, avatarUrl, localAvatarUri)(this) }
        }
    }
    val isCheckingUpdate = remember { mutableStateOf(false) }
    val updateInfo = remember { mutableStateOf<UpdateInfo?>(null) }
    val showUpdateDialog = remember { mutableStateOf(false) }
    // Built once; it captures the same state objects that the form writes to, so it always reads
    // their current values.
    val save = remember {
        SaveProfileAction(scope, isLoading, userName, snackbarHostState, codePrefix, collector, province, city, district, detail, receiverName, receiverPhone, s)
    }
    Scaffold(
        topBar = { TopBar(title = s.settings, onBackClick = PopBackCallback(navController)) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = ThemeColors.background,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Card(Modifier.fillMaxWidth()) { AvatarCardContent(s, isUploadingAvatar, imagePickerLauncher, localAvatarUri, avatarUrl, userName) }
            Spacer(Modifier.height(16.dp))
            Card(Modifier.fillMaxWidth()) { UserInfoCardContent(s, user?.phone.orEmpty(), userName)(this, currentComposer, 0) }
            Spacer(Modifier.height(16.dp))
            // The code preview is recomputed from the trimmed prefix, formatted with 1, on each
            // recomposition.
            Card(Modifier.fillMaxWidth(), content = CodeEntryCardContent(s, codePrefix, collector, formatCode(1, codePrefix.value.trim())))
            Spacer(Modifier.height(16.dp))
            Card(Modifier.fillMaxWidth()) {
                AddressFormContent(s, receiverName, receiverPhone, detail, provinceExpanded, province, city, district, cityExpanded, districtExpanded)(this)
            }
            Spacer(Modifier.height(16.dp))
            // Disabled while isLoading is true, so a second save cannot start during one in
            // progress.
            Button(onClick = save, enabled = !isLoading.value, modifier = Modifier.fillMaxWidth()) {
                LoadingButtonContent(isLoading, s)(this, currentComposer, 0)
            }
            Spacer(Modifier.height(16.dp))
            Card(Modifier.fillMaxWidth()) {
                // Each switch shows its state's value, and its handler gets the context and that
                // state.
                SyncSwitchRow("自动同步", syncAuto.value, SyncAutoToggleHandler(context, syncAuto))
                SyncSwitchRow("仅 Wi-Fi 同步", syncWifiOnly.value, SyncWifiOnlyToggle(context, syncWifiOnly))
                SyncSwitchRow("允许移动数据同步", syncMobileData.value, SyncMobileDataSetter(context, syncMobileData))
            }
            Spacer(Modifier.height(12.dp))
            OutlinedButton(onClick = LaunchSyncAction(context, snackbarHostState, s, scope), modifier = Modifier.fillMaxWidth()) { Text(s.syncLabel()) }
            Spacer(Modifier.height(12.dp))
            // Disabled while isCheckingUpdate is true, so checks do not overlap; the action gets
            // the flags and states that the dialog below reads.
            OutlinedButton(
                onClick = CheckUpdateAction(snackbarHostState, isCheckingUpdate, updateInfo, showUpdateDialog, scope),
                enabled = !isCheckingUpdate.value,
                modifier = Modifier.fillMaxWidth(),
                content = ActionButtonLabel(s),
            )
            Spacer(Modifier.height(16.dp))
            Card(Modifier.fillMaxWidth(), content = AccountDetailsCardContent(s))
            Spacer(Modifier.height(16.dp))
            Card(Modifier.fillMaxWidth(), content = AccountStatsCardContent(s))
            Spacer(Modifier.height(16.dp))
            Card(Modifier.fillMaxWidth(), content = ProfileMenuCardContent(s))
            Spacer(Modifier.height(16.dp))
            Card(Modifier.fillMaxWidth(), content = filingInfoLambda)
            Spacer(Modifier.height(12.dp))
            OutlinedButton(onClick = { showLogoutConfirm.value = true }, modifier = Modifier.fillMaxWidth(), content = logoutButtonComposable)
        }
    }
    // Copied into a local so the null check allows a smart cast.
    val info = updateInfo.value
    // The dialog needs both the flag and a non-null update info.
    if (showUpdateDialog.value && info != null) {
        AlertDialog(
            onDismissRequest = DismissUpdateDialogAction(showUpdateDialog),
            title = { UpdateVersionText(info)() },
            text = { ForceUpdateContent(info)() },
            confirmButton = { TextButton(onClick = UpdateDialogConfirmAction(context, scope, showUpdateDialog, updateInfo, snackbarHostState), content = TextButtonLabel(s)) },
            dismissButton = { UpdateDialogContent2(showUpdateDialog, info)() },
        )
    }
    // The confirm button is disabled while isLoggingOut is true, so logout runs only once at a
    // time.
    if (showLogoutConfirm.value) {
        AlertDialog(
            onDismissRequest = DismissLogoutDialogAction(showLogoutConfirm),
            title = logoutTextComposable,
            confirmButton = {
                TextButton(enabled = !isLoggingOut.value, onClick = {
                    isLoggingOut.value = true
                    scope.launch {
                        // runCatching turns a failed logout into a result, so the flags are
                        // cleared and the navigation to login still happens.
                        try {
                            runCatching { AuthManager.logout() }
                        } finally {
                            isLoggingOut.value = false
                            showLogoutConfirm.value = false
                        }
                        // popUpTo the graph id with inclusive clears the whole back stack, so Back
                        // cannot return to settings after logout.
                        navController.navigate("login") { popUpTo(navController.graph.id) { inclusive = true } }
                    }
                }) { LogoutButtonText(isLoggingOut) }
            },
            dismissButton = { TextButton(onClick = DismissLogoutDialogAction(showLogoutConfirm), content = cancelButtonComposable) },
        )
    }
}
