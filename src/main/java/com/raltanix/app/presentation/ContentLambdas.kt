/*
 * Builds the root composable as one lambda value. The current back-stack route drives the bottom
 * bar, which shows only on tab routes and receives the route's position in the tab list. An update
 * check runs once when the content first enters composition and opens the dialog only on a
 * successful result. Consent is kept in the "legal_consent" preferences, so its dialog returns on
 * every launch until the user agrees once; declining closes the activity.
 */
package com.raltanix.app.presentation

import android.app.Activity
import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.raltanix.app.data.remote.UpdateInfo
import com.raltanix.app.data.remote.UpdateManager
import com.raltanix.app.presentation.legal.ConsentDialog
import com.raltanix.app.presentation.legal.LegalDocuments
import com.raltanix.app.presentation.navigation.BottomNavContent
import com.raltanix.app.presentation.navigation.DestinationScaffoldContent
import com.raltanix.app.presentation.navigation.DialogLambdas
import com.raltanix.app.presentation.navigation.ForceUpdateContent
import com.raltanix.app.presentation.navigation.LegalDocumentDismiss
import com.raltanix.app.presentation.navigation.UpdateDialogContent
import com.raltanix.app.presentation.navigation.UpdateDialogContent2
import com.raltanix.app.presentation.navigation.UpdateDialogDismissAction
import com.raltanix.app.presentation.navigation.UpdateVersionText
import com.raltanix.app.presentation.theme.AppTheme

/**
 * The app's root content, set by MainActivity: the theme, the navigation graph starting at "login"
 * (which skips ahead when a session exists) with the bottom bar on the five tab routes, the update
 * dialog, and the first-run consent dialog with the documents it links to.
 */
object ContentLambdas {
    /**
     * The list order is the tab order: indexOf gives the selected index, so "trade_tab" is 3, and
     * any other route such as "login" gives -1.
     */
    private val tabRoutes = listOf("home_tab", "gallery_tab", "add_tab", "trade_tab", "profile_tab")

    val content: @Composable () -> Unit = {
        AppTheme.ThemeContent {
            val context = LocalContext.current
            val navController = rememberNavController()
            // Null until the graph has a destination, which counts as a non-tab route and hides
            // the bar.
            val route = navController.currentBackStackEntryAsState().value?.destination?.route
            Scaffold(
                bottomBar = { BottomNavContent(route in tabRoutes, tabRoutes.indexOf(route), navController)() },
            ) { padding ->
                DestinationScaffoldContent(navController, "login")(padding)
            }

            val showUpdateDialog = remember { mutableStateOf(false) }
            val updateInfo = remember { mutableStateOf<UpdateInfo?>(null) }
            // Keyed on Unit, so it runs once per entry into composition, not on recomposition; a
            // failed check leaves the dialog closed.
            LaunchedEffect(Unit) {
                UpdateManager.checkForUpdate().getOrNull()?.let {
                    updateInfo.value = it
                    showUpdateDialog.value = true
                }
            }
            val info = updateInfo.value
            if (showUpdateDialog.value && info != null) {
                AlertDialog(
                    onDismissRequest = UpdateDialogDismissAction(showUpdateDialog, info),
                    confirmButton = { UpdateDialogContent(context, info, showUpdateDialog)() },
                    dismissButton = { UpdateDialogContent2(showUpdateDialog, info)() },
                    title = { UpdateVersionText(info)() },
                    text = { ForceUpdateContent(info)() },
                )
            }

            val prefs = context.getSharedPreferences("legal_consent", Context.MODE_PRIVATE)
            // The stored flag is read only on first composition; after that the local state
            // decides, and it is set together with the preference on agreement.
            var consented by remember { mutableStateOf(prefs.getBoolean("agreed", false)) }
            val legalDocument = remember { mutableStateOf<String?>(null) }
            // Declining finishes the host only when the context is an Activity; otherwise the
            // dialog stays open.
            if (!consented) {
                ConsentDialog(
                    onAgree = {
                        prefs.edit().putBoolean("agreed", true).apply()
                        consented = true
                    },
                    onDecline = { (context as? Activity)?.finish() },
                    onOpenDocument = { legalDocument.value = it },
                )
            }
            // A document picked in the consent dialog opens on top of it with its name as the
            // title; any name other than "隐私政策" shows the user agreement.
            legalDocument.value?.let { document ->
                AlertDialog(
                    onDismissRequest = LegalDocumentDismiss(legalDocument),
                    confirmButton = {
                        TextButton(onClick = LegalDocumentDismiss(legalDocument), content = DialogLambdas.returnToReadButtonContent)
                    },
                    title = { Text(document) },
                    text = {
                        Text(if (document == "隐私政策") LegalDocuments.privacyPolicy else LegalDocuments.userAgreement)
                    },
                )
            }
        }
    }
}
