/*
 * Builds the profile tab as one vertically scrolling column: a header card drawn by
 * ProfileCardContent3, then fourteen SettingsItemWrapper entries laid out three to a row. Each
 * entry pairs an icon and a label with an action object built from the same NavController. Most
 * labels come from ChineseTextProvider; one is a literal string. The list's order is the on-screen
 * order, read row by row, so moving an entry in the list moves its tile in the grid. No state is
 * kept between recompositions: the list and all its actions are rebuilt on every pass.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Policy
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.text.ChineseTextProvider
import com.raltanix.app.presentation.screen.trade.NavigateToWalletAction
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * The profile tab: the header card (`ProfileCardContent3`), then one settings card a page, each calling its navigation action, three to a row.
 */
@Composable
fun ProfileTabScreen(navController: NavController) {
    // Short alias for the text provider; some labels are properties and others are function calls,
    // so each entry must use the form the provider declares.
    val s = ChineseTextProvider
    // All entries share the same tint, fill-width modifier and chip background and differ only in
    // icon, label and action; the position in this list decides the grid cell.
    val items = listOf(
        SettingsItemWrapper(Icons.Filled.Settings, s.settings, ThemeColors.primary, OpenSettingsAction(navController), Modifier.fillMaxWidth(), ThemeColors.chipBackground),
        SettingsItemWrapper(Icons.Filled.Receipt, s.myOrders, ThemeColors.primary, OpenMyOrdersAction(navController), Modifier.fillMaxWidth(), ThemeColors.chipBackground),
        SettingsItemWrapper(Icons.Filled.Notifications, s.notificationsTitle(), ThemeColors.primary, OpenNotificationsAction(navController), Modifier.fillMaxWidth(), ThemeColors.chipBackground),
        SettingsItemWrapper(Icons.Filled.BarChart, s.dashboardTitle(), ThemeColors.primary, NavigateToDashboardAction(navController), Modifier.fillMaxWidth(), ThemeColors.chipBackground),
        SettingsItemWrapper(Icons.Filled.AccountBalanceWallet, s.getWalletBalance(), ThemeColors.primary, NavigateToWalletAction(navController), Modifier.fillMaxWidth(), ThemeColors.chipBackground),
        SettingsItemWrapper(Icons.Filled.Storefront, s.myItemsTitle, ThemeColors.primary, NavigateToMyItemsAction(navController), Modifier.fillMaxWidth(), ThemeColors.chipBackground),
        SettingsItemWrapper(Icons.Filled.Search, s.titleText(), ThemeColors.primary, NavigateToFungusSearchAction(navController), Modifier.fillMaxWidth(), ThemeColors.chipBackground),
        SettingsItemWrapper(Icons.Filled.Explore, "采集记录", ThemeColors.primary, NavigateToFieldSurveysAction(navController), Modifier.fillMaxWidth(), ThemeColors.chipBackground),
        SettingsItemWrapper(Icons.Filled.Forum, s.forumTitle(), ThemeColors.primary, NavigateToForumAction(navController), Modifier.fillMaxWidth(), ThemeColors.chipBackground),
        SettingsItemWrapper(Icons.Filled.Download, s.dataExportTitle(), ThemeColors.primary, NavigateToDataExportAction(navController), Modifier.fillMaxWidth(), ThemeColors.chipBackground),
        SettingsItemWrapper(Icons.Filled.Info, s.appName, ThemeColors.primary, NavigateToAboutUsAction(navController), Modifier.fillMaxWidth(), ThemeColors.chipBackground),
        SettingsItemWrapper(Icons.Filled.Policy, s.policySectionsTopBarTitle(), ThemeColors.primary, PrivacyPolicyClickHandler(navController), Modifier.fillMaxWidth(), ThemeColors.chipBackground),
        SettingsItemWrapper(Icons.Filled.MenuBook, s.privacyPolicy, ThemeColors.primary, CollectionGuideClickHandler(navController), Modifier.fillMaxWidth(), ThemeColors.chipBackground),
        SettingsItemWrapper(Icons.Filled.AccountBalance, s.screenTitle(), ThemeColors.primary, SupportInstitutionsNavAction(navController), Modifier.fillMaxWidth(), ThemeColors.chipBackground),
    )
    // verticalScroll comes before padding in the chain, so the 16dp padding sits inside the
    // scrolled content and scrolls with it.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The header card's colour comes from ThemeColors.CardBackground; the settings tiles below
        // use their own chip background.
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(ThemeColors.CardBackground)) { ProfileCardContent3(s) }
        // chunked(3) splits the fourteen entries into five rows of 3, 3, 3, 3 and 2.
        items.chunked(3).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Each entry is invoked directly as a composable inside a column weighted 1f, so
                // the cells in a row share its width equally.
                row.forEach { item -> Column(Modifier.weight(1f)) { item() } }
                // Pads short rows with empty weighted spacers: the last row has 2 entries, so one
                // spacer is added and its two tiles keep a third of the width each, lined up with
                // the rows above.
                repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}
