/*
 * Tests here run market and wanted-request screens under Robolectric against the stub server.
 * login() sets up the stub server, signs up and logs in a random new user, and returns that user's
 * id. listings() creates specimens and listings owned by whoever is logged in at that moment. A
 * second login() changes the signed-in user, so the order of the login and listings calls decides
 * who sells and who buys or replies. Each test then hosts a screen, a small NavHost or a bare view
 * model and acts on it. It checks the outcome through API reads or the stub server's Orders and
 * TradeEndpoints helpers, and it waits with until() so that work posted to the main looper keeps
 * running.
 */
package com.raltanix.app.presentation.screen.trade

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import app.model.SpecimenRequest
import app.model.TradeItem
import app.model.TradeItemRequest
import app.model.WantedItemRequest
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.navigation.TradeDetailRoute
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Orders
import stubs.server.StubServer
import stubs.server.TradeEndpoints

/** Buy now from the item detail, my items and its quick edit, paging through every listing, the wallet's next page, replying to and deleting a wanted request. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MarketJobsTest {
    /**
     * Compose rule shared by all tests; each test sets its own content.
     */
    @get:Rule
    val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs a suspend block on Dispatchers.IO and blocks until its value is back, so setup and
     * checks can call the API inline.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * Each poll first idles the Robolectric main looper for 50 ms, which runs main-thread tasks
     * that are due, and then tests the condition; it fails after 30 s.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    private fun login(): Int {
        StubServer.forTests()
        // An eight-digit random suffix keeps usernames apart across tests: "m12345678" gets phone
        // "139" + "12345678" = "13912345678", which has 11 digits.
        val user = "m" + (10_000_000..99_999_999).random()
        io {
            ApiClient.apiService.register(RegisterRequest(user, "secret1", user, "139" + user.drop(1)))
            AuthManager.login(app, user, "secret1")
        }
        // The id of the user just logged in; getUser() is expected to be non-null once login has
        // returned.
        return AuthManager.getUser()!!.id
    }

    /** Puts [count] new specimens of the signed-in user on sale, named name1..nameN. */
    private fun listings(name: String, count: Int, price: String = "9"): List<TradeItem> = io {
        // The username goes into each specimen code, so codes from different users and from n =
        // 1..count do not clash.
        val user = AuthManager.getUser()!!.username
        (1..count).map { n ->
            val specimen = ApiClient.apiService.createSpecimen(SpecimenRequest(code = "$user-$n", collectDate = "2026-09-01", collectLocation = "云南", chineseName = "$name$n"), "specimen:$user-$n").body()!!.data!!.id!!
            // Only the specimen and price are set; the other listing fields are left to the
            // request's defaults.
            ApiClient.apiService.createTradeItem(TradeItemRequest(specimenId = specimen, price = price)).body()!!.data!!
        }
    }

    @Test
    fun buyNowOnTheItemDetailOpensTheConfirmationAndBuys() {
        // The first login makes the seller, who lists one item at "8"; the second login below
        // switches the session to a new buyer.
        login()
        val item = listings("灵芝", 1, "8").single()
        val buyer = login()
        // The buyer starts with 20, enough to pay the 8 the item costs.
        TradeEndpoints.credit(buyer, BigDecimal("20"), "test", "start balance")
        AuthManager.updateShippingInfo("买家", "13900000000", "云南省", "昆明市", "五华区", "翠湖路1号")
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "detail") {
                composable("detail") { TradeDetailScreen(nav, item.id) }
                // The confirmation route takes tradeId as an Int, and my_orders is registered
                // empty so that a navigation to it has a destination.
                composable("buy_confirm/{tradeId}", listOf(navArgument("tradeId") { type = NavType.IntType })) { TradeDetailRoute(nav).content(this, it) }
                composable("my_orders") {}
            }
        }
        compose.waitUntilAtLeastOneExists(hasText("buyNow"), 30_000)
        compose.onNodeWithText("buyNow").performScrollTo().performClick()
        // The confirm button carries the price with two decimals: "8" is shown as ¥8.00.
        compose.waitUntilAtLeastOneExists(hasText("confirmPurchase ¥8.00"), 30_000)
        compose.onNodeWithText("confirmPurchase ¥8.00").performScrollTo().performClick()
        // The server makes the order, then debits the buyer.
        compose.waitUntil(30_000) { Orders.list(buyer, "buy").isNotEmpty() && TradeEndpoints.balance(buyer) < BigDecimal("20") }
        // The start balance of 20 less the price of 8 leaves 12.00.
        assertEquals("12.00", TradeEndpoints.balance(buyer).toPlainString())
    }

    @Test
    fun myItemsIsReachedFromTheMarketAndItsQuickEditSavesPriceAndStock() {
        login()
        val item = listings("猴头菇", 1).single()
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "market") {
                composable("market") { TradeMainScreen(nav) }
                composable("my_items") { MyItemsScreen(nav) }
            }
        }
        // My items is opened from the market screen's button, found by its content description,
        // which tests the navigation as well as the screen.
        compose.onNodeWithContentDescription("myItemsTitle").performClick()
        compose.waitUntilAtLeastOneExists(hasText("猴头菇1"), 30_000)
        compose.onNodeWithContentDescription("edit").performClick()
        // Stock 0 is refused first, and the wait for the message shows the save was blocked on the
        // form.
        compose.onNode(hasSetTextAction() and hasText("quantityLabel")).performTextReplacement("0")
        compose.onNodeWithText("saveLabel").performClick()
        compose.waitUntilAtLeastOneExists(hasText("库存数量必须是大于 0 的整数"), 30_000)
        compose.onNode(hasSetTextAction() and hasText("priceLabel")).performTextReplacement("15.5")
        compose.onNode(hasSetTextAction() and hasText("quantityLabel")).performTextReplacement("3")
        compose.onNodeWithText("saveLabel").performClick()
        // Both fields must come back from the server: "15.5" stored as "15.50" and quantity 3.
        until { io { ApiClient.apiService.getTradeItem(item.id).body()!!.data!! }.let { it.priceAmount == "15.50" && it.quantity == 3 } }
    }

    @Test
    fun pagingTheMarketReachesEveryListing() {
        login()
        // Thirty listings, so reaching all of them needs more than one load of the list.
        val listed = listings("松乳菇", 30).map { it.id }.toSet()
        // The view model is built with no screen; the first wait lets its first load finish before
        // paging starts.
        val vm = TradeViewModel()
        until { !vm.ordersLoading.value }
        // Requests one more page each time, waiting until that page has loaded, until the view
        // model reports nothing more to load.
        while (vm.ordersCanLoadMore.value) {
            vm.loadOrders(page = vm.ordersNextPage.intValue + 1, refresh = false)
            until { !vm.ordersLoadingMore.value }
        }
        // Other listings may be on the server, so only the ids made here are compared, as sets,
        // which ignores order and duplicates.
        assertEquals(listed, vm.orders.value.map { it.id }.filter { it in listed }.toSet())
    }

    @Test
    fun walletLoadsTheNextPageAfterANewRecord() {
        val me = login()
        // Twenty-one records, "入账0" to "入账20", are more than the first page shows, as the later
        // loadMore click and the search for "入账0" need.
        repeat(21) { TradeEndpoints.credit(me, BigDecimal.ONE, "test", "入账$it") }
        compose.setContent { WalletScreen(rememberNavController()) }
        // "入账20" is the newest record, so its presence means the first page is on screen.
        until { compose.onAllNodes(hasText("入账20")).fetchSemanticsNodes().isNotEmpty() }
        // The month header is built from today's date without zero padding, so September of 2026
        // reads "2026年9月".
        compose.onNodeWithText(java.time.LocalDate.now().run { "${year}年${monthValue}月" }).assertExists()
        // A record added after the first page loaded; the next page must still reach the oldest
        // record, "入账0".
        TradeEndpoints.credit(me, BigDecimal.ONE, "test", "新入账")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("loadMore"))
        compose.onNodeWithText("loadMore").performClick()
        // performScrollToNode throws while the node is not in the list, and runCatching turns that
        // into false so the wait keeps polling.
        until { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("入账0")) }.isSuccess }
    }

    /** Posts a wanted request as the signed-in user and gives its id. */
    private fun postWanted(title: String): Int = io {
        ApiClient.apiService.createWantedItem(WantedItemRequest(title, "松茸 Tricholoma", 2, null, null, null, null, "要新鲜的"))
        // Finds the new request by a keyword search on its title and expects exactly one match;
        // single() throws if another request has the same title.
        ApiClient.apiService.getWantedItems(keyword = title).body()!!.data!!.items!!.single().id
    }

    @Test
    fun replyingToAWantedRequestChecksThePhoneThenSendsTheContact() {
        login()
        // The random number keeps the title apart from other runs' requests.
        val id = postWanted("求购" + (1000..9999).random())
        // A second user logs in, so the reply comes from someone other than the poster.
        login()
        compose.setContent { WantedDetailScreen(rememberNavController(), id) }
        compose.waitUntilAtLeastOneExists(hasText("松茸 Tricholoma"), 30_000)
        // Five digits are too few, so the screen must refuse the submit with the phone message.
        compose.onNode(hasSetTextAction() and hasText("contactPhoneLabel")).performTextReplacement("12345")
        compose.onNodeWithText("submit").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("请填写正确的11位手机号"), 30_000)
        compose.mainClock.advanceTimeBy(5_000)
        // An 11-digit number, which the second submit sends.
        compose.onNode(hasSetTextAction() and hasText("contactPhoneLabel")).performTextReplacement("13912345678")
        compose.onNodeWithText("submit").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("已提交联系方式"), 30_000)
    }

    @Test
    fun theWantedListLoadsItsNextPage() {
        login()
        val tag = "求购" + (1000..9999).random()
        // Twenty-one requests, "$tag-0" to "$tag-20", sharing the tag; the wait only needs the
        // first of them on screen.
        repeat(21) { postWanted("$tag-$it") }
        compose.setContent { WantedListScreen(onBack = {}, onCreate = {}) }
        compose.waitUntilAtLeastOneExists(hasText(tag, substring = true), 30_000)
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("actionLabel"))
        compose.onNodeWithText("actionLabel").performClick()
        // Passes only when every one of the 21 titles can be scrolled to, which takes the second
        // page.
        until { (0..20).all { n -> runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("$tag-$n")) }.isSuccess } }
    }

    @Test
    fun thePosterDeletesAWantedRequestFromTheListByALongPress() {
        login()
        val title = "求购" + (1000..9999).random()
        postWanted(title)
        compose.setContent { WantedListScreen(onBack = {}, onCreate = {}) }
        compose.waitUntilAtLeastOneExists(hasText(title), 30_000)
        // The long press on the title's row brings up the delete action.
        compose.onNodeWithText(title).performTouchInput { longClick() }
        compose.onNodeWithText("delete").performClick()
        // The server search on the title comes back empty once the delete has gone through.
        until { io { ApiClient.apiService.getWantedItems(keyword = title).body()!!.data!!.items!! }.isEmpty() }
    }
}
