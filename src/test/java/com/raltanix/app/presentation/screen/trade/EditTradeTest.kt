/*
 * Each test here signs up and logs in a seller through ApiClient against the stub server, creates
 * a specimen and a listing for it, and then hosts SpecimenDetailRoute at an "edit_trade/{id}"
 * destination whose id argument defaults to the new listing's id. The tests drive the form through
 * Compose matchers. They judge the result only by reading the listing back from the server, so a
 * test passes only when the screen's save did or did not reach the API. One test checks that a new
 * price is stored while the other fields keep their values. The other checks that quantities out
 * of range leave the stored quantity alone.
 */
package com.raltanix.app.presentation.screen.trade

import android.app.Application
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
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
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.navigation.SpecimenDetailRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class EditTradeTest {
    /**
     * Compose rule that hosts the screen and gives the finders and waits.
     */
    @get:Rule
    val compose = createComposeRule()
    /**
     * Context that AuthManager.login needs to keep the session.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Blocks the test thread until the suspend block, run on Dispatchers.IO, returns its value, so
     * API calls can be made inline between UI steps; exceptions thrown in the block reach the
     * test.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /** A new listing of the signed-in seller's specimen, shown by the edit route. */
    private fun editRouteFor(user: String, phone: String): TradeItem {
        // The stub server must be set up before the first API call below.
        StubServer.forTests()
        val item = io {
            ApiClient.apiService.register(RegisterRequest(user, "secret1", user, phone))
            AuthManager.login(app, user, "secret1")
            val specimen = ApiClient.apiService.createSpecimen(SpecimenRequest(code = "$user-1", collectDate = "2026-09-01", collectLocation = "云南", chineseName = "鸡枞"), "specimen:$user").body()!!.data!!.id!!
            // Price "9", quantity 2, province and description are the seed values: the first test
            // expects all but the price unchanged after saving.
            ApiClient.apiService.createTradeItem(TradeItemRequest(specimenId = specimen, price = "9", quantity = 2, province = "云南省", description = "新鲜")).body()!!.data!!
        }
        compose.setContent {
            val nav = rememberNavController()
            // The start destination is the route pattern itself and nothing fills {id}, so the
            // argument's defaultValue is what hands the listing id to the route.
            NavHost(nav, "edit_trade/{id}") {
                composable("edit_trade/{id}", listOf(navArgument("id") { type = NavType.IntType; defaultValue = item.id })) {
                    SpecimenDetailRoute(nav)(this, it)
                }
            }
        }
        // The field shows "9.00" for the seeded price "9" only once the listing has loaded, so the
        // tests never edit a still empty form; it gives up after 30 s.
        compose.waitUntilAtLeastOneExists(price and hasText("9.00"), 30_000)
        return item
    }

    /**
     * Matches an editable node that also carries the text priceLabel, which singles out the price
     * field among the inputs.
     */
    private val price = hasSetTextAction() and hasText("priceLabel")

    private fun save() {
        // The save button can lie below the visible part of the scrolling form, so the form is
        // scrolled to it first; the click would miss an off-screen node.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("saveButtonLabel"))
        compose.onNodeWithText("saveButtonLabel").performClick()
    }

    @Test
    fun theEditRouteLoadsAListingAndSavesTheNewPrice() {
        val item = editRouteFor("editor1", "13800003001")
        compose.onNode(price).performTextReplacement("28.5")
        save()
        // Polls the server, with a blocking read each time, until the saved amount appears; "28.5"
        // typed in comes back as "28.50".
        compose.waitUntil(30_000) { io { ApiClient.apiService.getTradeItem(item.id).body()!!.data!!.priceAmount } == "28.50" }
        val saved = io { ApiClient.apiService.getTradeItem(item.id).body()!!.data!! }
        // Quantity 2, province and description are the values editRouteFor seeded.
        assertEquals(listOf(2, "云南省", "新鲜"), listOf(saved.quantity, saved.province, saved.description))
    }

    @Test
    fun aQuantityOutOfRangeIsRefusedAndNothingIsSent() {
        val item = editRouteFor("editor2", "13800003002")
        // A substring match, because the quantity field's text holds fieldLabel inside longer
        // text.
        val quantity = hasSetTextAction() and hasText("fieldLabel", substring = true)
        // Zero is tried first and then 10000, each followed by a wait for its own message, so both
        // ends of the range are checked on the same form.
        compose.onNode(quantity).performTextReplacement("0")
        save()
        compose.waitUntilAtLeastOneExists(hasText("text74"), 30_000)
        compose.onNode(quantity).performTextReplacement("10000")
        save()
        compose.waitUntilAtLeastOneExists(hasText("text87"), 30_000)
        // The server still holds the seeded quantity 2, so neither refused save changed the
        // listing.
        assertEquals(2, io { ApiClient.apiService.getTradeItem(item.id).body()!!.data!!.quantity })
    }
}
