/*
 * Tests the buying side of the trade market against the stub server: listing and search, buy
 * confirm, cart checkout, item detail and price parsing. listSpecimen logs a seller in and puts an
 * item on sale by running SubmitSellOrderAction on a CreateTradeViewModel filled in code.
 * buyerWithAddress then logs in a buyer, credits a start balance with TradeEndpoints.credit and
 * saves shipping details through AuthManager. Each login changes the user that later API calls act
 * for, so tests list the item first and create the buyer second. Screens run inside a NavHost, and
 * results are read back from the stub server's Orders and TradeEndpoints or through ApiClient.
 */
package com.raltanix.app.presentation.screen.trade

import android.app.Application
import android.os.Looper
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.CartAddRequest
import app.model.CreateTransactionData
import app.model.RegisterRequest
import app.model.SpecimenRequest
import app.model.TradeItem
import app.text.ChineseTextProvider
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Orders
import stubs.server.StubServer
import stubs.server.TradeEndpoints

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class TradeMarketTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    private fun login(name: String, phone: String): Int {
        StubServer.forTests()
        io {
            ApiClient.apiService.register(RegisterRequest(name, "secret1", name, phone))
            AuthManager.login(app, name, "secret1")
        }
        // This is the id AuthManager holds for the user just logged in. API calls made after this
        // act as that user until the next login.
        return AuthManager.getUser()!!.id
    }

    /** A seller's specimen put on sale through the create-listing form's submit action. */
    private fun listSpecimen(seller: String, phone: String, name: String, price: String): TradeItem {
        login(seller, phone)
        val specimen = io {
            ApiClient.apiService.createSpecimen(SpecimenRequest(code = "$seller-1", collectDate = "2026-09-01", collectLocation = "云南", chineseName = name), "specimen:$seller").body()!!.data!!
        }
        // A fresh form model is filled in code, so the sell action runs without the create-listing
        // screen.
        val form = CreateTradeViewModel()
        form.selectedSpecimen.value = specimen
        form.price.value = price
        // With one piece, a single purchase sells the item out.
        form.quantity.value = "1"
        var listed = false
        SubmitSellOrderAction(form, onSuccess = { listed = true }).invoke()
        val deadline = System.currentTimeMillis() + 30_000
        // The loop stops on success, on an error recorded by the form, or after 30 s. Idling runs
        // posted main-thread work, and the sleep gives time to work running off the main thread.
        while (!listed && form.errorMessage.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // If the listing failed, this reports the form's error message.
        assertEquals(null, form.errorMessage.value)
        // The seller was just registered, so the first of their items is the one just listed.
        return io { ApiClient.apiService.getMyItems().body()!!.data!!.items!!.first() }
    }

    /** Buy confirm for [itemId], with the wallet route its recharge link opens. */
    private fun showBuyConfirm(itemId: Int) = compose.setContent {
        val nav = rememberNavController()
        NavHost(nav, "buy") {
            composable("buy") { BuyConfirmScreen(nav, itemId) }
            // The empty wallet destination exists so that navigating from the recharge link finds
            // its route; NavController throws on an unknown route.
            composable("wallet") {}
        }
    }

    private fun buyerWithAddress(name: String, phone: String, balance: String): Int {
        val id = login(name, phone)
        TradeEndpoints.credit(id, BigDecimal(balance), "test", "start balance")
        // These shipping details prefill the buy form; the invalid-phone test finds the phone
        // field by this number.
        AuthManager.updateShippingInfo(name, phone, "云南省", "昆明市", "五华区", "翠湖路1号")
        return id
    }

    @Test
    fun aListingCreatedIsListedAndFoundBySearch() {
        listSpecimen("seller1", "13800001001", "见手青", "35.5")
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "trade_list") { composable("trade_list") { TradeMainScreen(nav) } }
        }
        // The listing must appear in the market list, with 35.5 shown as ¥35.50.
        compose.waitUntilAtLeastOneExists(hasText("见手青"), 30_000)
        compose.onNodeWithText("¥35.50").assertExists()
        // The search box is the only text input. 松茸 matches nothing here, while the partial 见手
        // finds the listing again, so the search matches part of a name.
        compose.onNode(hasSetTextAction()).performTextReplacement("松茸")
        compose.waitUntilDoesNotExist(hasText("见手青"), 30_000)
        compose.onNode(hasSetTextAction()).performTextReplacement("见手")
        compose.waitUntilAtLeastOneExists(hasText("见手青"), 30_000)
    }

    @Test
    fun buyingAnItemMakesAPendingOrderAndSellsTheLastPiece() {
        val item = listSpecimen("seller2", "13800001002", "鸡枞", "12.5")
        val buyer = buyerWithAddress("buyer2", "13800002002", "100")
        showBuyConfirm(item.id)
        compose.waitUntilAtLeastOneExists(hasText("confirmPurchase ¥12.50"), 30_000)
        compose.onNodeWithText("confirmPurchase ¥12.50").performScrollTo().performClick()
        compose.waitUntil(30_000) { TradeEndpoints.balance(buyer) < BigDecimal("100") } // the order is made, then the buyer debited
        val order = Orders.list(buyer, "buy").single()
        assertEquals("pending", order.status())
        assertEquals("12.50", order.amount)
        // With quantity 1, the single purchase leaves the item sold.
        assertEquals("sold", io { ApiClient.apiService.getTradeItem(item.id).body()!!.data!!.status })
        // The balance is 100 − 12.50 = 87.50.
        assertEquals("87.50", TradeEndpoints.balance(buyer).toPlainString())
    }

    @Test
    fun aPurchaseLowersTheBalanceTheConfirmationHolds() {
        val item = listSpecimen("seller7", "13800001007", "竹荪", "12.5")
        buyerWithAddress("buyer7", "13800002007", "100")
        // The balance starts at the credited 100, so the action can lower it by the 12.5 price to
        // 87.5.
        val balance = mutableDoubleStateOf(100.0)
        val bought = mutableStateOf(false)
        // These are the receiver's name, phone, province, city, district and address, each held as
        // state.
        val f = listOf("buyer7", "13800002007", "云南省", "昆明市", "五华区", "翠湖路1号").map { mutableStateOf(it) }
        // runBlocking returns only after any coroutines the action launches in the scope passed as
        // this have finished, so the assertions below see the final state.
        runBlocking {
            CheckoutSubmitAction(false, "12.50", this, item, mutableStateOf(false), mutableStateOf(BalanceState.SUFFICIENT), mutableStateOf(false), f[0],
                SnackbarHostState(), ChineseTextProvider, f[1], f[2], f[3], f[4], f[5], balance, item.id, AuthManager.getUser(), mutableStateOf(false), mutableStateOf<CreateTransactionData?>(null), bought)()
        }
        assertTrue(bought.value)
        assertEquals(87.5, balance.doubleValue, 0.0)
    }

    @Test
    fun buyConfirmMarksAnInvalidPhoneAndBuysNothing() {
        val item = listSpecimen("seller8", "13800001008", "青头菌", "6")
        val buyer = buyerWithAddress("buyer8", "13800002008", "100")
        showBuyConfirm(item.id)
        compose.waitUntilAtLeastOneExists(hasText("confirmPurchase ¥6.00"), 30_000)
        // The phone field is found by the prefilled buyer phone, and its text is replaced with a
        // five-digit number.
        compose.onNode(hasSetTextAction() and hasText("13800002008")).performTextReplacement("12345")
        compose.onNodeWithText("confirmPurchase ¥6.00").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("buyConfirmMessage"), 30_000)
        compose.onNodeWithText("receiverPhoneInvalid").assertExists()
        // The invalid phone stops the purchase before any order is made.
        assertTrue(Orders.list(buyer, "buy").isEmpty())
    }

    @Test
    fun anAddressPickedInTheReceiverPickersReachesTheOrder() {
        val item = listSpecimen("seller6", "13800001006", "红菇", "5")
        val buyer = buyerWithAddress("buyer6", "13800002006", "100")
        showBuyConfirm(item.id)
        compose.waitUntilAtLeastOneExists(hasText("confirmPurchase ¥5.00"), 10_000)
        // A province pick clears city and district: the empty read-only fields are the city, then the district picker.
        val empty = SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString(""))
        // The province field shows the saved 云南省; clicking it opens the picker, where 北京市 is
        // chosen.
        compose.onNodeWithText("云南省").performScrollTo().performClick()
        compose.onNodeWithText("北京市").performClick()
        compose.onAllNodes(empty)[0].performScrollTo().performClick()
        // The province field now also reads 北京市, so onLast takes the later match, which is the
        // picker's entry.
        compose.onAllNodesWithText("北京市").onLast().performClick()
        // With the city set, only the district is empty, so a single-node lookup works.
        compose.onNode(empty).performScrollTo().performClick()
        compose.onNodeWithText("海淀区").performClick()
        compose.onNodeWithText("confirmPurchase ¥5.00").performScrollTo().performClick()
        compose.waitUntil(10_000) { Orders.list(buyer, "buy").isNotEmpty() }
        val fields = Orders.list(buyer, "buy").single().fields
        assertEquals(listOf("北京市", "北京市", "海淀区"), listOf("province", "city", "district").map { fields.get("receiver_$it").asString })
    }

    @Test
    fun cartCheckoutOrdersEveryCartItemAndEmptiesTheCart() {
        val first = listSpecimen("seller3", "13800001003", "牛肝菌", "20")
        val second = listSpecimen("seller4", "13800001004", "松茸", "30.25")
        val buyer = buyerWithAddress("buyer3", "13800002003", "100")
        io {
            ApiClient.apiService.addToCart(CartAddRequest(first.id))
            ApiClient.apiService.addToCart(CartAddRequest(second.id))
        }
        compose.setContent {
            val nav = rememberNavController()
            // all = true with no selected ids checks out the whole cart.
            NavHost(nav, "checkout") { composable("checkout") { CartCheckoutConfirmScreen(nav, all = true, selectedIds = "") } }
        }
        // The total is 20 + 30.25 = 50.25.
        compose.waitUntilAtLeastOneExists(hasText("confirmOrder ¥50.25"), 30_000)
        // The receiver's region is picked in the pickers; a new province clears the city.
        compose.onNodeWithText("云南省").performScrollTo().performClick()
        compose.onNodeWithText("北京市").performClick()
        // The province pick cleared the city, so this opens the city picker. The last 北京市 match is
        // then the option to click.
        compose.onNodeWithText("cityLabel *").performClick()
        compose.onAllNodesWithText("北京市").onLast().performClick()
        compose.onNodeWithText("confirmOrder ¥50.25").performScrollTo().performClick()
        // The balance drops below 50 only after both debits: one debit of 20 leaves 80, and both
        // leave 49.75.
        compose.waitUntil(30_000) { TradeEndpoints.balance(buyer) < BigDecimal("50") } // both orders made and debited
        assertEquals(listOf("北京市", "北京市"), listOf("province", "city").map { Orders.list(buyer, "buy")[0].fields.get("receiver_$it").asString })
        assertTrue(io { ApiClient.apiService.getCart().body()!!.data!!.isEmpty() })
        assertEquals("49.75", TradeEndpoints.balance(buyer).toPlainString())
    }

    @Test
    fun itemDetailShowsTheListingAndAddsItToTheCart() {
        val item = listSpecimen("seller5", "13800001005", "羊肚菌", "8")
        // The buyer has no funds, and adding to the cart is expected to work anyway.
        buyerWithAddress("buyer5", "13800002005", "0")
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "detail") { composable("detail") { TradeDetailScreen(nav, item.id) } }
        }
        compose.waitUntilAtLeastOneExists(hasText("羊肚菌"), 30_000)
        compose.onNodeWithText("addToCartText").performScrollTo().performClick()
        compose.waitUntil(30_000) { io { ApiClient.apiService.getCart().body()!!.data!!.any { it.tradeItem?.id == item.id } } }
    }

    @Test
    fun itemPriceIsReadFromItsTextAndFallsBackToTheNumber() {
        val item = TradeItem(1, null, null, "19.90", 1, null, null, null, null, null, "active", null)
        // assertEquals uses BigDecimal.equals, which also compares scale, so the text 19.90 must
        // come back as 19.90 and not 19.9.
        assertEquals(BigDecimal("19.90"), parseItemPrice(item))
        // The text 12,5 is not read as 12.5. The result is BigDecimal.valueOf(0.0), which has
        // scale 1 and so equals 0.0 but not 0.
        assertEquals(BigDecimal.valueOf(0.0), parseItemPrice(item.copy(priceAmount = "12,5")))
    }
}
