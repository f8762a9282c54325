/*
 * Tests order detail flows against the stub server. order() signs up a seller and a buyer and
 * builds the traded item, either a real listing the seller creates through the API (when listed)
 * or a plain JSON item. It then creates one 12.50 order in the stub server's Orders store and
 * leaves the chosen side logged in. show() hosts the app's my-orders, order-detail, ship and
 * trade-detail routes and keeps the controller in nav, so tests can check which route and
 * arguments a click reached. Tests set up statuses with Orders.move or TradeRepository, click
 * through the screens, and assert the order's status and the buyer's balance on the server.
 */
package com.raltanix.app.presentation.screen.trade

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import app.model.RefundAction
import app.model.RegisterRequest
import app.model.SpecimenRequest
import app.model.TradeItemRequest
import androidx.compose.ui.test.performScrollTo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.raltanix.app.presentation.navigation.DefaultIntArgConfigAlt
import com.raltanix.app.presentation.navigation.ObjectArgConfig
import com.raltanix.app.presentation.navigation.StringArgDefaultConfig
import com.raltanix.app.presentation.navigation.TradeDetailDestination
import com.google.gson.JsonParser
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.TradeRepository
import com.raltanix.app.presentation.navigation.TabArgumentBuilder
import com.raltanix.app.presentation.navigation.TradeTabComposable
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Orders
import stubs.server.StubServer
import stubs.server.TradeEndpoints
import stubs.server.User

@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set only while show() composes, so reading it before show() throws.
     */
    private lateinit var nav: NavHostController

    /**
     * Runs a suspend block on Dispatchers.IO and blocks until it returns.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * All users here share the password "secret1", so only the name is given.
     */
    private fun login(name: String) = io { AuthManager.login(app, name, "secret1") }

    /** A seller and a buyer, and one order of the buyer's for 12.50 (of the seller's own listing when [listed]); [side] is logged in. */
    private fun order(tag: String, side: String, listed: Boolean = false): Orders.Order {
        val server = StubServer.forTests()
        io {
            ApiClient.apiService.register(RegisterRequest("seller$tag", "secret1", "seller$tag", "1390000${tag}01"))
            ApiClient.apiService.register(RegisterRequest("buyer$tag", "secret1", "buyer$tag", "1390000${tag}02"))
        }
        // With a real listing the seller logs in to create it; the login after the order switches
        // to the requested side.
        val item = if (listed) io {
            AuthManager.login(app, "seller$tag", "secret1")
            val specimen = ApiClient.apiService.createSpecimen(SpecimenRequest(code = "od$tag", collectDate = "2026-09-01", collectLocation = "云南", chineseName = "松茸"), "specimen:od$tag").body()!!.data!!
            // The created listing is turned into a JsonObject, the form Orders.create takes, like
            // the hand-written item of the other branch.
            Gson().toJsonTree(ApiClient.apiService.createTradeItem(TradeItemRequest(specimen.id!!, "12.50")).body()!!.data!!) as JsonObject
        } else JsonParser.parseString("""{"id": 1, "product_type": "标本", "specimen": {"chinese_name": "松茸"}}""").asJsonObject
        val order = Orders.create(User.find(server.users, "buyer$tag").id, User.find(server.users, "seller$tag").id, item, "12.50", null)
        // The username is the side plus the tag, such as "buyer21" or "seller22".
        login("$side$tag")
        return order
    }

    /** My orders and the order routes, as the app's graph registers them. */
    private fun show(start: String) = compose.setContent {
        // Stored in the field so that tests can read the back stack after clicks.
        nav = rememberNavController()
        NavHost(nav, startDestination = start) {
            composable("my_orders?tab={tab}", listOf(navArgument("tab", TabArgumentBuilder.tabArgument))) { TradeTabComposable(nav)(it) }
            composable("order_detail/{id}", listOf(navArgument("id") { type = NavType.IntType })) {
                OrderDetailScreen(nav, it.arguments!!.getInt("id"))
            }
            // Registered empty so a click that navigates there lands; {txnId} has no declared type
            // and so arrives as a string.
            composable("ship_order/{txnId}?tradeId={tradeId}") {}
            composable("trade_detail/{id}?purchased={purchased}&txnId={txnId}", listOf(navArgument("id", ObjectArgConfig),
                navArgument("purchased", StringArgDefaultConfig), navArgument("txnId", DefaultIntArgConfigAlt))) { TradeDetailDestination(nav)(this, it) }
        }
    }

    /**
     * Polls the condition for up to 30 s.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(30_000, condition)

    private fun waitForText(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun twoOrdersOfAnItemAreGroupedAndARowOpensItsOrder() {
        val first = order("21", "buyer")
        // A second order for the same item, so the list groups the two into one row with a count.
        val order = Orders.create(first.buyerId, first.sellerId, first.tradeItem, "12.50", null)
        show("my_orders?tab={tab}")
        waitForText("itemType · orderNumber × 2")
        // Clicking the item's name opens the group, and the order's row then opens that order's
        // detail.
        compose.onNodeWithText("松茸").performClick()
        compose.onNodeWithText("orderNumber #${order.id}").performClick()
        waitForText("transactionInfoTitle")
        waitForText("待发货 · ¥12.50")
        // The detail route got the second order's id, not the first's.
        assertEquals(order.id, nav.currentBackStackEntry!!.arguments!!.getInt("id"))
    }

    @Test
    fun aOneOrderRowOpensThePurchasedViewWhoseStatusCardShowsTheShippedOrder() {
        val order = order("26", "buyer", listed = true)
        // A listed item is used because the purchased view loads the listing itself.
        Orders.move(order, "shipped", "pending")
        show("my_orders?tab={tab}")
        waitForText("itemType · 松茸")
        compose.onNodeWithText("itemType · 松茸").performClick()
        // OrderStatusCard's panel of a shipped order: delivery, routes and confirm receipt.
        waitForText("confirmReceipt")
        waitForText("deliveryInfo")
        waitForText("shippingRoutes")
        // The row opened trade_detail with the order's id as txnId.
        assertEquals(order.id, nav.currentBackStackEntry!!.arguments!!.getInt("txnId"))
    }

    @Test
    fun theBuyerConfirmsReceiptThenRequestsARefundFromThePurchasedView() {
        val order = order("27", "buyer", listed = true)
        Orders.move(order, "shipped", "pending")
        // Starts straight on the purchased view: the listing's id from the order's item,
        // purchased=1 and the order's id.
        show("trade_detail/${order.tradeItem["id"].asInt}?purchased=1&txnId=${order.id}")
        waitForText("confirmReceipt")
        // The card's buttons are clicked by their action: the delivery notice's snackbar may cover them.
        compose.onNodeWithText("confirmReceipt").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("确认收货")
        // Once the confirmation opens, more than one node carries 确认收货, and onLast takes the last
        // of them.
        compose.onAllNodesWithText("确认收货").onLast().performClick()
        waitForText("requestRefund")
        assertEquals("completed", order.status())
        // Receipt being confirmed is what brings up the refund request, clicked by its action for
        // the same reason as above.
        compose.onNodeWithText("requestRefund").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNode(hasSetTextAction()).performTextInput("货不对板")
        compose.onNodeWithText("submitRefund").performClick()
        waitForText("退款申请已提交，等待卖家批准")
        // The submitted reason moves the order to refund_requested.
        assertEquals("refund_requested", order.status())
    }

    @Test
    fun theSellersShipOpensTheShipForm() {
        val order = order("22", "seller")
        show("my_orders?tab={tab}")
        waitForText("mySales")
        // More than one node shows mySales, so the last one is clicked.
        compose.onAllNodesWithText("mySales").onLast().performClick()
        waitForText("itemType · 松茸")
        compose.onNodeWithText("发货").performClick()
        until { nav.currentDestination?.route == "ship_order/{txnId}?tradeId={tradeId}" }
        // The route declares no type for txnId, so it is read as a string.
        assertEquals("${order.id}", nav.currentBackStackEntry!!.arguments!!.getString("txnId"))
        // Opening the ship form does not change the order.
        assertEquals("pending", order.status())
    }

    @Test
    fun theBuyerConfirmsReceipt() {
        val order = order("23", "buyer")
        Orders.move(order, "shipped", "pending")
        show("my_orders?tab={tab}")
        waitForText("itemType · 松茸")
        compose.onNodeWithText("确认收货").performClick()
        compose.onAllNodesWithText("确认收货").onLast().performClick()
        until { order.status() == "completed" }
    }

    @Test
    fun aShippedOrdersDetailShowsItsRoute() {
        val order = order("25", "buyer")
        // Shipping fields are put on the order before it moves to shipped.
        order.fields.addProperty("tracking_number", "SF25")
        order.fields.addProperty("shipped_at", "2026-09-02 10:00:00")
        order.fields.addProperty("sender_city", "昆明市")
        Orders.move(order, "shipped", "pending")
        show("order_detail/${order.id}")
        waitForText("昆明市")
        // The shipped time is shown to the minute: "2026-09-02 10:00:00" becomes "2026-09-02
        // 10:00".
        compose.onNodeWithText("2026-09-02 10:00").assertExists()
    }

    @Test
    fun aRefundIsRequestedApprovedAndCarriedOutAndPaysTheBuyerBack() {
        val order = order("24", "buyer")
        // The buyer asks for the refund through the repository, so only the seller's steps go
        // through the screen.
        io { TradeRepository().refundTransaction(order.id, "货不对板", RefundAction.REQUEST) }
        assertEquals("refund_requested", order.status())
        // The seller must be logged in to approve and carry out the refund.
        login("seller24")
        show("order_detail/${order.id}")
        waitForText("approve")
        compose.onNodeWithText("approve").performClick()
        until { order.status() == "refund_approved" }
        waitForText("refundLabel")
        compose.onNodeWithText("refundLabel").performClick()
        // The server moves the order, then pays the buyer back.
        until { TradeEndpoints.balance(order.buyerId).signum() != 0 }
        assertEquals("refunded", order.status())
        // The buyer's balance started at zero, so after the refund it equals the 12.50 price;
        // scale 2 is set because BigDecimal equality counts scale.
        assertEquals(BigDecimal("12.50"), TradeEndpoints.balance(order.buyerId).setScale(2))
    }
}
