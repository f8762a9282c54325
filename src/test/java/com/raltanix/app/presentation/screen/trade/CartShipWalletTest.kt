/*
 * Tests the trade screens under Robolectric and Compose against StubServer. It covers deleting
 * from the cart and checking out part of it, a checkout refused for a missing province, a seller
 * shipping an order and reusing the sender, locate-me filling the sender's province and city, and
 * the wallet's withdraw and invoice forms. Setup calls the API as seller and buyer in turn. It
 * also calls the server's Orders and TradeEndpoints objects directly to create orders and credit
 * balances. Most screens sit in a small NavHost whose other destinations are empty, so a test
 * checks navigation by reading the route and its arguments. NamingGeocoder replaces the platform
 * geocoder for the locate-me test.
 */
package com.raltanix.app.presentation.screen.trade

import android.Manifest
import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import app.model.CartAddRequest
import app.model.RegisterRequest
import app.model.SpecimenRequest
import app.model.TradeItemRequest
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.navigation.TradeDetailRoute2
import com.raltanix.app.presentation.navigation.TradeListRoute
import com.raltanix.app.presentation.navigation.TradeOrderComposable
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale
import stubs.server.Orders
import stubs.server.StubServer
import stubs.server.TradeEndpoints

@RunWith(RobolectricTestRunner::class)
class CartShipWalletTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set inside setContent by the tests that build a NavHost, then read to see where navigation
     * went.
     */
    private lateinit var nav: NavHostController

    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * Starts the server, registers and logs in, and returns the user's id so tests can keep buyer
     * and seller ids.
     */
    private fun login(name: String, phone: String): Int {
        StubServer.forTests()
        io {
            ApiClient.apiService.register(RegisterRequest(name, "secret1", name, phone))
            AuthManager.login(app, name, "secret1")
        }
        // Logged-in user's id; the !! makes a failed login throw here.
        return AuthManager.getUser()!!.id
    }

    /** A listing of the logged-in seller's new specimen called [name]. */
    private fun listing(seller: String, name: String, price: String) = io {
        // The code and the second string argument both derive from the seller and name.hashCode(),
        // so each seller and name pair gets its own specimen.
        val specimen = ApiClient.apiService.createSpecimen(SpecimenRequest(code = "$seller-${name.hashCode()}", collectDate = "2026-09-01", collectLocation = "云南", chineseName = name), "specimen:$seller${name.hashCode()}").body()!!.data!!
        // Lists the specimen at the given price and returns the trade item.
        ApiClient.apiService.createTradeItem(TradeItemRequest(specimen.id!!, price)).body()!!.data!!
    }

    /**
     * Replaces the text of the i-th text field with the i-th value in composition order. Fewer
     * values than fields leave the remaining fields unchanged, which the second calls rely on.
     */
    private fun fill(vararg values: String) = values.forEachIndexed { i, v -> compose.onAllNodes(hasSetTextAction())[i].performTextReplacement(v) }

    /**
     * Polls the condition for up to 30 s.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(30_000, condition)

    private fun waitForText(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(label: String) = compose.onNodeWithText(label).performClick()

    @Test
    fun cartRemovesAnItemAndChecksOutOnlyThePickedOne() {
        login("cartSeller", "13700003001")
        val items = listOf("灵芝", "猴头菇", "竹荪").map { listing("cartSeller", it, "10") }
        login("cartBuyer", "13700003002")
        // Cart ids follow the listing order, so cart[2] is the third listing's cart row.
        val cart = items.map { io { ApiClient.apiService.addToCart(CartAddRequest(it.id)).body()!!.data!!.id } }
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, "cart") {
                composable("cart") { TradeListRoute(nav)(this, it) }
                // An empty destination; only its route arguments are checked.
                composable("cart_checkout?all={all}&ids={ids}") {}
            }
        }
        waitForText("灵芝")
        compose.onAllNodesWithText("delete")[2].performClick() // newest first: 灵芝 is last
        // The server's cart is down to two items.
        until { io { ApiClient.apiService.getCart().body()!!.data!!.size } == 2 }
        until { compose.onAllNodesWithText("灵芝").fetchSemanticsNodes().isEmpty() }
        compose.onAllNodes(isToggleable())[0].performClick() // the first row, 竹荪
        // The button's text carries the selected count, one here.
        click("checkoutLabel(1)")
        until { nav.currentDestination?.route?.startsWith("cart_checkout") == true }
        // all=false and ids holding only the picked row's cart id show that only the selection is
        // checked out.
        assertEquals("false", nav.currentBackStackEntry!!.arguments!!.getString("all"))
        assertEquals("${cart[2]}", nav.currentBackStackEntry!!.arguments!!.getString("ids"))
    }

    @Test
    fun cartCheckoutWithNoProvinceSaysSoAndOrdersNothing() {
        login("pickSeller", "13700003005")
        val item = listing("pickSeller", "鸡枞", "10")
        val buyer = login("pickBuyer", "13700003006")
        // The credit of 100 covers the order of 10, so the blank province is what stops the order.
        TradeEndpoints.credit(buyer, BigDecimal("100"), "test", "start balance")
        // Leaves three shipping fields blank, the province among them.
        AuthManager.updateShippingInfo("pickBuyer", "13700003006", "", "", "", "翠湖路1号")
        io { ApiClient.apiService.addToCart(CartAddRequest(item.id)) }
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, "checkout") { composable("checkout") { CartCheckoutConfirmScreen(nav, all = true, selectedIds = "") } }
        }
        // The confirm label shows the cart total, 10, with two decimals.
        waitForText("confirmOrder ¥10.00")
        compose.onNodeWithText("confirmOrder ¥10.00").performScrollTo().performClick()
        // The screen asks for the province instead of ordering.
        compose.onNodeWithText("pleaseEnterprovinceLabel").performScrollTo().assertExists()
        // No buy order was created for the buyer.
        assertEquals(0, Orders.list(buyer, "buy").size)
    }

    @Test
    fun sellerShipsAnOrderAndSeesItsWaybill() {
        val buyer = login("shipBuyer", "13700003011")
        val seller = login("shipSeller", "13700003012")
        val item = listing("shipSeller", "鸡油菌", "12.5")
        // Creates the order on the server directly, passing the listing as a JSON object and the
        // price 12.50.
        val order = Orders.create(buyer, seller, Gson().toJsonTree(item) as JsonObject, "12.50", null)
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, "orders") {
                composable("orders") {}
                composable("ship_order/{txnId}?tradeId={tradeId}", listOf(
                    navArgument("txnId") { type = NavType.IntType },
                    navArgument("tradeId") { type = NavType.IntType; defaultValue = 0 },
                )) { TradeDetailRoute2(nav)(this, it) }
            }
            // Navigates once after the first composition, so the ship route sits on top of orders
            // and the confirm later has a destination to return to.
            androidx.compose.runtime.LaunchedEffect(Unit) { nav.navigate("ship_order/${order.id}?tradeId=${item.id}") }
        }
        waitForText("shipButtonLabel")
        // The sender's name comes before any fill, so it proves the prefill.
        waitForText("shipSeller") // the sender's name, prefilled from the profile
        // Six fields in form order; the second value has only five digits, so the first submit
        // must fail with the phone-number message.
        fill("张三", "12345", "云南省", "昆明市", "五华区", "翠湖路1号")
        compose.onNodeWithText("shipButtonLabel").performScrollTo().performClick()
        waitForText("请填写正确的11位手机号")
        // Only the first two fields are replaced; the address fields keep the values filled above.
        fill("张三", "13800138000")
        compose.onNodeWithText("shipButtonLabel").performScrollTo().performClick()
        // Polls the order object until it gains shipped_at.
        until { order.fields.has("shipped_at") }
        assertEquals("shipped", order.status())
        // The waybill number recorded on the order is shown on screen.
        waitForText(order.fields.get("sf_waybill_no").asString)
        click("confirm")
        until { nav.currentDestination?.route == "orders" }
        // The next shipment's form reads that sender back.
        val next = Orders.create(buyer, seller, Gson().toJsonTree(item) as JsonObject, "12.50", null)
        // navigate is called on the UI thread, where the controller must be used.
        compose.runOnUiThread { nav.navigate("ship_order/${next.id}?tradeId=${item.id}") }
        waitForText("翠湖路1号")
    }

    /** Locate me gets a fix from the location source and the platform geocoder names its province and city. */
    @Test
    @Config(shadows = [NamingGeocoder::class])
    fun locateMeFillsTheSenderProvinceAndCity() {
        val buyer = login("locBuyer", "13700003031")
        val seller = login("locSeller", "13700003032")
        val item = listing("locSeller", "羊肚菌", "8")
        val order = Orders.create(buyer, seller, Gson().toJsonTree(item) as JsonObject, "8.00", null)
        // The permission and one fix are in place before the screen is composed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 25.04; longitude = 102.71; accuracy = 6f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        compose.setContent { ShipOrderScreen(rememberNavController(), order.id, item.id, {}, {}) }
        waitForText("locateButtonLabel")
        click("locateButtonLabel")
        // Each poll idles the main looper 500 ms so the location and geocoder callbacks posted to
        // it run; it gives up after 20 s.
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            listOf("云南省", "昆明市").all { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun walletShowsTheBalanceWithdrawsWithinItAndRequestsAnInvoice() {
        val me = login("walletUser", "13700003021")
        // A balance of 100 to withdraw against.
        TradeEndpoints.credit(me, BigDecimal("100"), "test", "start balance")
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, "wallet") { composable("wallet") { TradeOrderComposable(nav)(it) } }
        }
        waitForText("¥100.00")
        click("提现")
        // Asking for 500 exceeds the balance of 100, so the form must refuse it.
        fill("李四", "lisi@alipay", "500")
        click("submit")
        waitForText("提现金额不能超过可用余额")
        // 40 is allowed, leaving 100 - 40 = 60.
        fill("李四", "lisi@alipay", "40")
        click("submit")
        waitForText("¥60.00")
        // setScale(2) makes the text "60.00" however the server scaled the value.
        assertEquals("60.00", TradeEndpoints.balance(me).setScale(2).toPlainString())
        click("开票")
        // Fills the invoice form's five fields in order.
        fill("菌物研究所", "91530000", "12.50", "标本", "lab@example.org")
        click("submit")
        waitForText("invoiceSubmitted")
    }
}

/** The platform geocoder as a phone with a geocoding service has it: it names the fix's place. */
@Implements(Geocoder::class)
class NamingGeocoder {
    /**
     * Robolectric runs this in place of Geocoder's listener form of getFromLocation and answers at
     * once with one address, whatever the coordinates and maxResults.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(mutableListOf(Address(Locale.CHINA).apply { adminArea = "云南省"; locality = "昆明市"; subLocality = "五华区" }))
}
