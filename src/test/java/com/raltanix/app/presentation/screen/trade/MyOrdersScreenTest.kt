/*
 * Tests the my-orders tab as the my_orders route shows it, against the stub server.
 * buyerWithOrders signs up a seller and a buyer, logs the buyer in, and creates the buyer's orders
 * straight in the stub server's Orders store with hand-made JSON items instead of real listings.
 * showMyOrders hosts TradeTabComposable at the route's pattern. Tests move orders between statuses
 * with Orders.move, act on the rows through their texts, and then check both what the screen shows
 * and the status, balance or list the server holds.
 */
package com.raltanix.app.presentation.screen.trade

import android.app.Application
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import com.google.gson.JsonParser
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.navigation.TabArgumentBuilder
import com.raltanix.app.presentation.navigation.TradeTabComposable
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
import stubs.server.User

@RunWith(RobolectricTestRunner::class)
class MyOrdersScreenTest {
    /**
     * Compose rule that hosts the orders screen.
     */
    @get:Rule
    val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Blocks the test thread on a suspend block run on Dispatchers.IO and gives back its value.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /** Registers a seller and a buyer, logs the buyer in and gives the buyer one order per item name. */
    private fun buyerWithOrders(tag: String, vararg names: String): List<Orders.Order> {
        // The server is kept so that the seller's id can be looked up after sign-up.
        val server = StubServer.forTests()
        io {
            // The tag is spliced into the phones, so a two-character tag gives 11 digits: "11"
            // yields 13900001101 and 13900001102.
            ApiClient.apiService.register(RegisterRequest("seller$tag", "secret1", "seller$tag", "1390000${tag}01"))
            ApiClient.apiService.register(RegisterRequest("buyer$tag", "secret1", "buyer$tag", "1390000${tag}02"))
            AuthManager.login(app, "buyer$tag", "secret1")
        }
        // Orders.create needs the seller's id, which sign-up does not return, so it is found by
        // username in the server's users.
        val sellerId = User.find(server.users, "seller$tag").id
        return names.mapIndexed { i, name ->
            val item = JsonParser.parseString(
                """{"id": ${i + 1}, "product_type": "标本", "specimen": {"chinese_name": "$name"}, "seller": {"id": $sellerId}}"""
            ).asJsonObject
            // Each order goes from the logged-in buyer to the seller at 12.50; the list keeps the
            // order of the names.
            Orders.create(AuthManager.user!!.id, sellerId, item, "12.50", null)
        }
    }

    /** The orders screen as the my_orders route shows it. */
    private fun showMyOrders() = compose.setContent {
        val nav = rememberNavController()
        // The start destination is the pattern itself, so the tab argument takes the value
        // TabArgumentBuilder.tabArgument gives it.
        NavHost(nav, startDestination = "my_orders?tab={tab}") {
            composable("my_orders?tab={tab}", listOf(navArgument("tab", TabArgumentBuilder.tabArgument))) {
                TradeTabComposable(nav)(it)
            }
        }
    }

    /**
     * Polls for up to 30 s until at least one node shows exactly this text.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun buyerSeesTheOrderAndCancelsIt() {
        val order = buyerWithOrders("11", "松茸").single()
        showMyOrders()
        waitForText("itemType · 松茸") // an item's one order is a plain row
        compose.onNodeWithText("待发货").assertExists()
        // Cancelling asks for confirmation, and 确定 accepts it.
        compose.onNodeWithText("取消").performClick()
        compose.onNodeWithText("确定").performClick()

        // Waits on the server's status before the screen, and then for delete, which the row
        // offers once the order is cancelled.
        compose.waitUntil(30_000) { order.status() == "cancelled" }
        waitForText("delete")
        assertEquals("cancelled", order.status())
        // The buyer is paid back.
        assertEquals(java.math.BigDecimal("12.50"), stubs.server.TradeEndpoints.balance(order.buyerId).setScale(2))
    }

    @Test
    fun aSellerWithAnOrderToShipIsRemindedOnTheBuyTab() {
        buyerWithOrders("14", "松茸")
        // The orders were created for seller14, and logging in as that seller turns the same
        // orders into sales.
        io { AuthManager.login(app, "seller14", "secret1") }
        showMyOrders()
        // The buy tab lists the seller's purchases (none); the reminder counts the sales to ship.
        waitForText("mySales（1）")
    }

    @Test
    fun onlyAFinishedOrderOffersDeleteAndDeletingDropsItFromTheList() {
        val (finished, open) = buyerWithOrders("12", "牛肝菌", "鸡枞")
        // The first order is made cancelled, which counts as finished; the second stays pending
        // and keeps its cancel button.
        Orders.move(finished, "cancelled", "pending")
        showMyOrders()
        waitForText("itemType · 牛肝菌")
        // Each item's one order is its own row: only the finished one offers delete.
        compose.onNodeWithText("取消").assertExists()
        compose.onAllNodesWithText("delete").assertCountEquals(1)
        // The first delete opens a confirmation, which shows a second delete node; the one at
        // index 1 is clicked to confirm.
        compose.onNodeWithText("delete").performScrollTo().performClick()
        compose.onAllNodesWithText("delete")[1].performClick()
        // The list reloads after the delete: the pending order is back and the deleted one is gone.
        compose.waitUntil(30_000) {
            compose.onAllNodesWithText("itemType · 牛肝菌").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithText("itemType · 鸡枞").fetchSemanticsNodes().isNotEmpty()
        }
        // The other order is untouched on the server.
        assertEquals("pending", open.status())
    }

    @Test
    fun finishedOrdersAreDeletedInABatch() {
        // Three orders: one completed, one cancelled, one left pending.
        val (completed, cancelled, open) = buyerWithOrders("13", "灵芝", "竹荪", "鸡枞")
        Orders.move(completed, "completed", "pending")
        Orders.move(cancelled, "cancelled", "pending")
        showMyOrders()
        waitForText("itemType · 鸡枞") // newest first
        // The top bar's delete icon, the one control without a label: selection mode.
        compose.onNode(hasClickAction() and SemanticsMatcher("unlabelled") { SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config }).performClick()
        compose.onNodeWithText("selectAllLabel").performClick() // the finished orders
        compose.onNodeWithText("deleteSelectedLabel").performClick()
        // Only the dialog's delete is clicked, as the rows can also show delete.
        compose.onNode(hasText("delete") and hasAnyAncestor(isDialog())).performClick()
        // Once both are deleted the list reloads with the open order alone.
        compose.waitUntil(30_000) {
            compose.onAllNodesWithText("itemType · 竹荪").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithText("itemType · 鸡枞").fetchSemanticsNodes().isNotEmpty()
        }
        // The server now lists the pending order alone for this buyer.
        assertEquals(listOf(open), Orders.list(open.buyerId, "buy"))
    }
}
