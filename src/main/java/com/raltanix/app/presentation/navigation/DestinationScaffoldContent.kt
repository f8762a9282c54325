/*
 * Binds every string route of the app to the composable that draws it, inside a NavHost that
 * starts at the route passed in as destination. Most routes build a small wrapper around the
 * shared NavHostController and call it with the destination's animated scope and back stack entry,
 * or with the entry alone. Screens move by calling navigate or popBackStack on that same
 * controller, so any route string used elsewhere must match one registered here exactly. Routes
 * with arguments declare them through navArgument builders, and the screens read the values back
 * from the entry's arguments.
 */
package com.raltanix.app.presentation.navigation

import com.raltanix.app.presentation.screen.forum.ForumScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.raltanix.app.presentation.theme.ThemeColors

/** Scaffold body that hosts the app's navigation graph, starting at [destination]. */
internal class DestinationScaffoldContent(
    private val navController: NavHostController,
    private val destination: String,
) {
    /**
     * Called with the Scaffold's inner padding. The modifier order paints the theme background
     * over the full size first and only then insets the content by paddingValues, so the padded
     * strip is painted too. Moving padding before background would leave that strip unpainted.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // startDestination has to be one of the route strings declared in this block, such as
        // "login" or "main", or the host has no destination to start at.
        NavHost(
            navController = navController,
            startDestination = destination,
            modifier = Modifier
                .fillMaxSize()
                .background(color = ThemeColors.background, shape = RectangleShape)
                .padding(paddingValues = paddingValues),
        ) {
            // In these plain routes, this is the destination's AnimatedContentScope and it is its
            // NavBackStackEntry. Each wrapper gets both or only the entry, depending on the
            // signature of its invoke or content function.
            composable("login") {
                val navigationController = navController
                AuthRoute(navController = navigationController).content(this, it)
            }
            composable("register") {
                val navigationController = navController
                AuthScreenRoute(navController = navigationController)(this, it)
            }
            composable("forgot_password") {
                val navigationController = navController
                AuthComposable(navController = navigationController)(it)
            }
            composable("main") {
                val navigationController = navController
                MainScreenComposable(navController = navigationController)(this, it)
            }
            // The *_tab routes are ordinary destinations in this one graph, so navigating to one
            // pushes it onto the back stack like any other route unless the caller passes
            // navigation options.
            composable("home_tab") {
                val navigationController = navController
                MainRoute(navController = navigationController)(this, it)
            }
            composable("gallery_tab") {
                val navigationController = navController
                MainTabComposable(navController = navigationController)(it)
            }
            composable("add_tab") {
                val navigationController = navController
                MainTabOneDestination(navController = navigationController)(this, it)
            }
            composable("trade_tab") {
                val navigationController = navController
                MainTabThreeDestination(navController = navigationController)(this, it)
            }
            composable("profile_tab") {
                val navigationController = navController
                MainTabFourDestination(navController = navigationController)(this, it)
            }
            composable("dashboard") {
                val navigationController = navController
                DashboardComposable(navController = navigationController)(this, it)
            }
            composable("season_analysis") {
                val navigationController = navController
                AnalysisTabComposable(navController = navigationController)(this, it)
            }
            composable("altitude_analysis") {
                val navigationController = navController
                AnalysisDetailComposable(navController = navigationController)(this, it)
            }
            composable("monthly_analysis") {
                val navigationController = navController
                AnalysisReportComposable(navController = navigationController)(this, it)
            }
            // substrate_analysis and analysis_substrate, like value_analysis and analysis_value,
            // are different strings bound to different wrappers, so a caller must use the exact
            // spelling of the one it means.
            composable("substrate_analysis") {
                val navigationController = navController
                AnalysisDetailRoute(navController = navigationController).content(this, it)
            }
            composable("value_analysis") {
                val navigationController = navController
                AnalysisChartRoute(navController = navigationController).content(this, it)
            }
            composable("analysis_substrate") {
                val navigationController = navController
                AnalysisListRoute(navController = navigationController).content(this, it)
            }
            composable("analysis_value") {
                val navigationController = navController
                AnalysisChartListRoute(navController = navigationController).content(this, it)
            }
            // url and title both sit in the query part, so a bare "analysis_web" still matches and
            // each value takes whatever default or nullability its builder sets. A url placed in
            // this route must be URL-encoded first, since an unencoded & or ? inside it would
            // split the query.
            composable(
                route = "analysis_web?url={url}&title={title}",
                arguments = listOf(
                    navArgument("url", NavArgIntBuilder),
                    navArgument("title", AnalysisTitleArgument)
                ),
            ) {
                AnalysisWebRoute(
                    navController = navController,
                ).content(this, it)
            }
            composable("home") {
                val navigationController = navController
                HomeRoute(navController = navigationController).content(this, it)
            }
            composable("specimen_list") {
                val navigationController = navController
                SpecimenScreenRoute(navController = navigationController)(this, it)
            }
            composable("my_specimens") {
                val navigationController = navController
                SpecimenListRoute(navController = navigationController)(this, it)
            }
            // id is a required path segment and showHistory is an optional query value.
            // "specimen_detail/12" matches with showHistory left at its builder's default, and
            // "specimen_detail/12?showHistory=true" sets it.
            composable(
                route = "specimen_detail/{id}?showHistory={showHistory}",
                arguments = listOf(
                    navArgument("id", WaybillNoArgument),
                    navArgument("showHistory", BooleanFalseDefaultArgument)
                ),
            ) {
                SpecimenByIdRoute(
                    navController = navController,
                )(this, it)
            }
            // With no arguments list, Navigation treats {id} as a string argument, so
            // "edit_specimen/12" stores the text "12" and not a number, and the screen has to read
            // it as a string.
            composable("edit_specimen/{id}") {
                val navigationController = navController
                SpecimenIdRoute(navController = navigationController)(this, it)
            }
            // Both specimen-creation routes take prebuilt content lambdas from DialogLambdas
            // instead of a wrapper, so this block hands them no navController.
            composable(route = "add_specimen", content = DialogLambdas.specimenPreviewA)
            composable(route = "create_specimen", content = DialogLambdas.specimenPreviewB)
            composable("field_surveys") {
                val navigationController = navController
                SurveyRoute(navController = navigationController)(this, it)
            }
            // field_surveys and field_surveys/track/{clientUuid} are separate destinations. The
            // second needs a non-empty final segment to match.
            composable(
                route = "field_surveys/track/{clientUuid}",
                arguments = listOf(
                    navArgument("clientUuid", StringNavArgument)
                ),
            ) {
                SurveyByClientRoute(
                    navController = navController,
                )(this, it)
            }
            composable("fungus_search") {
                val navigationController = navController
                FungusScreenComposable(navController = navigationController)(it)
            }
            composable(
                route = "fungus_detail/{id}",
                arguments = listOf(
                    navArgument("id", TypeArgumentBuilder.typeArgument)
                ),
            ) {
                FungusDetailComposable(navController = navController)(it)
            }
            composable("team_list") {
                val navigationController = navController
                TeamComposable(navController = navigationController)(it)
            }
            // As with edit_specimen, the {id} of team_detail, team_dashboard and edit_team has no
            // declared type, so it arrives as a string.
            composable("team_detail/{id}") {
                val navigationController = navController
                TeamInfoComposable(navController = navigationController)(it)
            }
            composable("team_dashboard/{id}") {
                val navigationController = navController
                TeamMemberComposable(navController = navigationController)(it)
            }
            composable("create_team") {
                val navigationController = navController
                TeamJoinComposable(navController = navigationController)(it)
            }
            composable("edit_team/{id}") {
                val navigationController = navController
                TeamListComposable(navController = navigationController)(it)
            }
            composable(
                route = "team_join/{id}",
                arguments = listOf(
                    navArgument("id", IdArgumentBuilder.idArgument)
                ),
            ) {
                TeamScreenDestination(
                    navController = navController,
                )(this, it)
            }
            composable("trade_list") {
                val navigationController = navController
                TradeScreenDestination(navController = navigationController)(this, it)
            }
            // Only id is required. "trade_detail/5" matches with purchased and txnId taken from
            // their builders, and adding "?purchased=...&txnId=9" overrides them. Query values may
            // appear in either order.
            composable(
                route = "trade_detail/{id}?purchased={purchased}&txnId={txnId}",
                arguments = listOf(
                    navArgument("id", ObjectArgConfig),
                    navArgument("purchased", StringArgDefaultConfig),
                    navArgument("txnId", DefaultIntArgConfigAlt)
                ),
            ) {
                TradeDetailDestination(
                    navController = navController,
                )(this, it)
            }
            composable("create_trade") {
                val navigationController = navController
                TradeRouteDestination(navController = navigationController)(this, it)
            }
            // The argument is declared through BareArgConfig, and SpecimenDetailRoute reads it
            // with getInt, falling back to 0.
            composable(
                route = "edit_trade/{id}",
                arguments = listOf(
                    navArgument("id", BareArgConfig)
                ),
            ) {
                SpecimenDetailRoute(navController = navController)(this, it)
            }
            composable("wanted_list") {
                val navigationController = navController
                TradeScreenComposable2(navController = navigationController)(this, it)
            }
            composable(
                route = "wanted_detail/{id}",
                arguments = listOf(
                    navArgument("id", NavArgumentTypeSetter)
                ),
            ) {
                TradeDetailComposable(navController = navController)(this, it)
            }
            composable("create_wanted") {
                val navigationController = navController
                TradeScreenRoute(navController = navigationController).content(this, it)
            }
            composable(
                route = "buy_confirm/{tradeId}",
                arguments = listOf(
                    navArgument("tradeId", NavArgDefaultBuilder)
                ),
            ) {
                TradeDetailRoute(navController = navController).content(this, it)
            }
            // txnId is a required path segment and tradeId an optional query value, so both
            // "ship_order/3" and "ship_order/3?tradeId=8" match. buy_confirm above instead
            // requires its tradeId in the path.
            composable(
                route = "ship_order/{txnId}?tradeId={tradeId}",
                arguments = listOf(
                    navArgument("txnId", NavArgBuilderA),
                    navArgument("tradeId", NavArgDefaultValueZero)
                ),
            ) {
                TradeDetailRoute2(navController = navController)(this, it)
            }
            composable("trade_export") {
                val navigationController = navController
                TradeScreenRoute2(navController = navigationController)(this, it)
            }
            // An order opened from my orders; the id is the order's (transaction's) id.
            composable(
                route = "order_detail/{id}",
                arguments = listOf(navArgument("id") { type = NavType.IntType }),
            ) {
                // Bundle.getInt returns 0 for a missing key, and the elvis covers a null arguments
                // bundle, so the screen gets 0 whenever no id is present. For example,
                // "order_detail/42" yields 42.
                com.raltanix.app.presentation.screen.trade.OrderDetailScreen(navController, it.arguments?.getInt("id") ?: 0)
            }
            composable("orders") {
                val navigationController = navController
                TradeHostRoute(navController = navigationController)(this, it)
            }
            composable("cart") {
                val navigationController = navController
                TradeListRoute(navController = navigationController)(this, it)
            }
            // Both values are in the query, so a bare "cart_checkout" matches and the screen sees
            // the two builders' defaults, while "cart_checkout?all=false&ids=..." passes both.
            composable(
                route = "cart_checkout?all={all}&ids={ids}",
                arguments = listOf(
                    navArgument("all", BooleanTrueDefaultArgument),
                    navArgument("ids", StringEmptyDefaultArgument)
                ),
            ) {
                TradeListComposable(navController = navController)(it)
            }
            // A bare "my_orders" matches, and tab is taken from the query only when the caller
            // appends "?tab=...".
            composable(
                route = "my_orders?tab={tab}",
                arguments = listOf(
                    navArgument("tab", TabArgumentBuilder.tabArgument)
                ),
            ) {
                TradeTabComposable(
                    navController = navController,
                )(it)
            }
            composable("my_items") {
                val navigationController = navController
                TradeScreenComposable(navController = navigationController)(it)
            }
            composable("about_us") {
                val navigationController = navController
                ProfileComposable(navController = navigationController)(it)
            }
            composable("privacy_policy") {
                val navigationController = navController
                ProfileSettingsComposable(navController = navigationController)(it)
            }
            composable("collection_guide") {
                val navigationController = navController
                ProfileEditComposable(navController = navigationController)(it)
            }
            composable("support_institutions") {
                val navigationController = navController
                ProfileMenuComposable(navController = navigationController)(it)
            }
            composable("data_export") {
                val navigationController = navController
                ProfileSubScreenComposable(navController = navigationController)(it)
            }
            composable("wallet") {
                val navigationController = navController
                TradeOrderComposable(navController = navigationController)(it)
            }
            composable("create_post") {
                val navigationController = navController
                ForumComposable(navController = navigationController)(it)
            }
            // forum calls ForumScreen directly with the controller instead of through a wrapper,
            // and does not use the back stack entry.
            composable("forum") {
                ForumScreen(navController)
            }
            composable(
                route = "forum_post_detail/{id}",
                arguments = listOf(
                    navArgument("id", DefaultIntArgConfig)
                ),
            ) {
                ForumScreenDestination(
                    navController = navController,
                )(this, it)
            }
            composable(
                route = "user_posts/{userId}",
                arguments = listOf(
                    navArgument("userId", IntArgConfig)
                ),
            ) {
                ForumUserDestination(
                    navController = navController,
                )(this, it)
            }
            // notification and notifications are two distinct routes bound to different wrappers,
            // so navigate calls must use the exact string.
            composable("notification") {
                val navigationController = navController
                NotificationScreenDestination(navController = navigationController)(this, it)
            }
            composable("profile") {
                val navigationController = navController
                ProfileScreenDestination(navController = navigationController)(this, it)
            }
            composable("notifications") {
                val navigationController = navController
                NotificationListDestination(navController = navigationController)(this, it)
            }
            composable("settings") {
                val navigationController = navController
                ProfileTabDestination(navController = navigationController)(this, it)
            }
            // Routes that the home and dashboard open: announcements and features from home; the
            // fungus guide (searched by common name too), the specimen map and the full rankings
            // from the dashboard.
            composable("announcements") { com.raltanix.app.presentation.screen.home.AnnouncementsScreen(navController) }
            composable("features") { com.raltanix.app.presentation.screen.home.FeaturesScreen(navController) }
            // common_names builds the same FungusScreenComposable as fungus_search, so the two
            // routes show one screen, each with its own back stack entry.
            composable("common_names") { FungusScreenComposable(navController = navController)(it) }
            composable("specimen_map") { com.raltanix.app.presentation.screen.dashboard.SpecimenMapScreen(navController) }
            composable("collector_rankings") {
                // Reading LocalStrings.current is allowed here because the destination body is
                // composable, so the title follows the current locale strings. The trailing lambda
                // is handed to RankingListScreen as a loader that asks the API service for at most
                // 50 collectors, and RankingListScreen decides when to run it.
                com.raltanix.app.presentation.screen.dashboard.RankingListScreen(navController, app.text.LocalStrings.current.collectorRankings()) {
                    com.raltanix.app.data.remote.ApiClient.getApiService().getCollectorRankings(limit = 50)
                }
            }
            // This is the same screen with the same limit of 50 as collector_rankings, but with
            // the species title and the species endpoint. Here the limit is passed by position.
            composable("species_rankings") {
                com.raltanix.app.presentation.screen.dashboard.RankingListScreen(navController, app.text.LocalStrings.current.speciesRankings()) {
                    com.raltanix.app.data.remote.ApiClient.getApiService().getSpeciesRankings(50)
                }
            }
        }
    }
}
