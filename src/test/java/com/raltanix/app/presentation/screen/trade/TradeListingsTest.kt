/*
 * Exercises the sell-side trade screens in Compose UI tests under Robolectric against the stub
 * server: creating a listing, taking one off the shelf and deleting it, and posting a wanted
 * request. Each test starts with sellerWithSpecimen, which registers and logs in a fresh random
 * user and creates one specimen, so the screen and the later API reads in that test act for that
 * user. The screen is then driven through the compose rule, until polls for its state while
 * pumping the main looper, and the outcome is read back through the same API.
 */
package com.raltanix.app.presentation.screen.trade

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import app.model.SpecimenRequest
import app.model.TradeItemRequest
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import java.time.Duration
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
import stubs.server.StubServer

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class TradeListingsTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs the suspend block on Dispatchers.IO and blocks the test thread until its result is
     * back, so API calls can be written inline in a test.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * Polls for up to 30 seconds. Each check first advances Robolectric's main looper by 50 ms so
     * posted and delayed main-thread work can run; without that, a condition that depends on such
     * work might never become true.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /** The form field with this label, scrolled into the lazy form. */
    private fun field(label: String) = compose.onNode(hasScrollAction()).performScrollToNode(hasText(label)).let { compose.onNode(hasSetTextAction() and hasText(label)) }

    /**
     * onNodeWithText fails unless exactly one node shows submitLabel, so the lazy form is scrolled
     * to it first.
     */
    private fun submit() = compose.onNode(hasScrollAction()).performScrollToNode(hasText("submitLabel")).let { compose.onNodeWithText("submitLabel").performClick() }

    /** A new seller with one specimen of the given name. */
    private fun sellerWithSpecimen(name: String): Int {
        StubServer.forTests()
        // Eight random digits give a fresh name such as u12345678, so registration does not clash
        // with users made by earlier tests.
        val user = "u" + (10_000_000..99_999_999).random()
        return io {
            // The phone is 137 followed by the name without its u: u12345678 gives 13712345678,
            // eleven digits.
            ApiClient.apiService.register(RegisterRequest(user, "secret1", user, "137" + user.drop(1)))
            AuthManager.login(app, user, "secret1")
            // Returns the new specimen's id. A missing body, data or id throws here and fails the
            // test.
            ApiClient.apiService.createSpecimen(SpecimenRequest(code = "$user-1", collectDate = "2026-09-01", collectLocation = "云南", chineseName = name), "specimen:$user").body()!!.data!!.id!!
        }
    }

    @Test
    fun theCreateListingFormPutsTheChosenSpecimenOnSale() {
        sellerWithSpecimen("红菇")
        // Flipped by the screen's onSuccess callback, which is the test's sign that the submit
        // went through.
        var done = false
        compose.setContent { CreateTradeScreen(onBackClick = {}, onSuccess = { done = true }) }
        until { compose.onAllNodesWithText("tradeSelectSpecimen").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("tradeSelectSpecimen")[0].performClick()
        // The specimen created above appears once the picker has loaded the seller's specimens.
        until { compose.onAllNodesWithText("红菇").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("红菇").performClick()
        field("priceLabel").performTextReplacement("18.8")
        field("descriptionLabel").performTextReplacement("新鲜")
        // The province card opens the picker; the market's region filter then finds the listing.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("provinceTitle"))
        compose.onNodeWithText("remarkPlaceholder").performClick()
        compose.onNodeWithText("北京市").performClick()
        submit()
        until { done }
        val mine = io { ApiClient.apiService.getMyItems().body()!!.data!!.items!! }
        // The typed 18.8 is stored as 18.80, with two decimal places.
        assertEquals("18.80", mine.single().priceAmount)
        assertTrue(io { ApiClient.apiService.getTradeItems(province = "北京市").body()!!.data!!.items!! }.any { it.id == mine.single().id })
    }

    @Test
    fun myItemsTakesAListingOffTheShelfAndDeletesIt() {
        val specimen = sellerWithSpecimen("鸡油菌")
        // The listing is made directly through the API at price 9, so the screen opens on an
        // existing listing.
        val item = io { ApiClient.apiService.createTradeItem(TradeItemRequest(specimenId = specimen, price = "9")).body()!!.data!! }
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "my_items") { composable("my_items") { MyItemsScreen(nav) } }
        }
        until { compose.onAllNodesWithText("鸡油菌").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("offshelf").performClick()
        until { compose.onAllNodesWithText("offshelfConfirmMessage").fetchSemanticsNodes().isNotEmpty() }
        // The confirm dialog repeats the offshelf text, so the click is limited to the node inside
        // the dialog. onNodeWithText would now match two nodes and fail.
        compose.onNode(hasText("offshelf") and hasAnyAncestor(isDialog())).performClick()
        // This waits on the server rather than the screen: the item's status must become inactive.
        until { io { ApiClient.apiService.getTradeItem(item.id).body()!!.data!!.status } == "inactive" }
        // The row then offers onshelf, which shows that the list now holds the changed status.
        until { compose.onAllNodesWithText("onshelf").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("delete")[0].performClick()
        until { compose.onAllNodesWithText("delete").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("delete") and hasAnyAncestor(isDialog())).performClick()
        // After the delete the seller has no items left.
        until { io { ApiClient.apiService.getMyItems().body()!!.data!!.items!! }.isEmpty() }
    }

    @Test
    fun aPostedWantedRequestIsListed() {
        sellerWithSpecimen("x")
        // A random four-digit suffix keeps the title unique, so the keyword search below returns
        // only this request.
        val title = "求购松茸" + (1000..9999).random()
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "create_wanted") {
                // On success the screen moves to the list route, where the posted request should
                // appear.
                composable("create_wanted") { WantedCreateScreen(onBack = {}, onSuccess = { nav.navigate("wanted_list") }) }
                composable("wanted_list") { WantedListScreen(onBack = {}, onCreate = {}) }
            }
        }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("submitLabel"))
        compose.onNodeWithText("submitLabel").assertIsNotEnabled() // until the title and species description are given
        field("text52 *").performTextReplacement(title)
        field("text479 *").performTextReplacement("松茸 Tricholoma matsutake")
        // Quantity 0 is rejected, so this submit must produce the quantity error text checked
        // next.
        field("quantityLabelPrefixquantityLabel").performTextReplacement("0")
        submit()
        until { compose.onAllNodesWithText("求购数量必须是大于 0 的整数").fetchSemanticsNodes().isNotEmpty() }
        field("quantityLabelPrefixquantityLabel").performTextReplacement("2")
        field("contactPhoneLabel").performTextReplacement("13912345678")
        submit()
        // The wait ends when the title shows and no text field is left, meaning the list has
        // replaced the form.
        until { compose.onAllNodes(hasText(title)).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        // The phone typed in the form must come back as the buyer's contact on the listed request.
        assertEquals("13912345678", io { ApiClient.apiService.getWantedItems(keyword = title).body()!!.data!!.items!!.single().buyer?.contact })
    }
}
