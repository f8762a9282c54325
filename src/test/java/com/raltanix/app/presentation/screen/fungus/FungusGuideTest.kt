/*
 * Exercises the fungus guide: name search and the detail page, submitting a correction, search
 * suggestions with saved history, and paged search results. Each test instance calls
 * StubServer.forTests() in a field initialiser. Before each test it gives the Robolectric network
 * the internet capability and signs in a random phone number. UI tests compose the two fungus
 * routes in a NavHost and poll the semantics tree. The paging test drives FungusSearchViewModel
 * directly and waits on its state instead.
 */
package com.raltanix.app.presentation.screen.fungus

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.compose.rememberNavController
import app.model.RegisterRequest
import com.raltanix.app.App
import com.raltanix.app.data.local.SearchHistoryStore
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.FungusRepository
import com.raltanix.app.presentation.navigation.FungusDetailComposable
import com.raltanix.app.presentation.navigation.FungusScreenComposable
import com.raltanix.app.presentation.navigation.TypeArgumentBuilder
import com.raltanix.app.presentation.screen.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.FungusEndpoints
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class FungusGuideTest {
    /** Effects run on the main thread, as the app's composition runs them. */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createComposeRule(Dispatchers.Main)
    private val server = StubServer.forTests()
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** Robolectric's default network lacks the internet capability the repository asks for; the guide needs a login. */
    @Before
    fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to the network that cm.activeNetwork returns at this
        // moment.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // For example, 13512345678 registers the username u13512345678, but the login uses the
        // phone itself, and Bo is the display name checked in the correction test.
        val phone = "135" + (10_000_000..99_999_999).random()
        runBlocking {
            ApiClient.apiService.register(RegisterRequest("u$phone", "secret1", "Bo", phone))
            AuthManager.login(app, phone, "secret1")
        }
    }

    /** The two fungus routes as the app's graph registers them. */
    private fun showGuide() = compose.setContent {
        val nav = rememberNavController()
        NavHost(nav, "fungus_search") {
            composable("fungus_search") { FungusScreenComposable(nav)(it) }
            composable("fungus_detail/{id}", listOf(navArgument("id", TypeArgumentBuilder.typeArgument))) { FungusDetailComposable(nav)(it) }
        }
    }

    /**
     * Waits, through the shared await helper, until at least one node shows the text.
     */
    private fun waitFor(text: String) = await { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun searchFindsASpeciesByNameAndItsDetailOpens() {
        showGuide()
        compose.onNode(hasSetTextAction()).performTextInput("牛肝菌")
        // Index 1 picks the second node with the searchDescription content description. The lookup
        // fails if fewer than two exist.
        compose.onAllNodesWithContentDescription("searchDescription")[1].performClick()
        waitFor("Boletus edulis")
        compose.onNodeWithText("Boletus edulis").performClick()
        waitFor("美味牛肝菌")
        compose.onNodeWithText("textButtonLabel").assertExists()
    }

    @Test
    fun correctionIsSubmittedForASpecies() {
        showGuide()
        compose.onNode(hasSetTextAction()).performTextInput("灵芝")
        compose.onAllNodesWithContentDescription("searchDescription")[1].performClick()
        waitFor("Ganoderma lucidum")
        compose.onNodeWithText("Ganoderma lucidum").performClick()
        waitFor("textButtonLabel")
        compose.onNodeWithText("textButtonLabel").performClick()
        // The form's first text field receives the new value. submit may sit below the visible
        // area, so it is scrolled to before the click.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("赤芝")
        compose.onNodeWithText("submit").performScrollTo().performClick()
        waitFor("提交成功")
        // Reads pending corrections with these query arguments. Among entries by Bo, the last one
        // must hold exactly one change carrying the typed text.
        val pending = runBlocking { ApiClient.apiService.getFungusCorrections(5, "pending", 1, 20).body()!!.data!!.items }
        assertEquals("赤芝", pending.last { it.userName == "Bo" }.changes.single().newValue)
    }

    @Test
    fun searchSuggestsNamesAndKeepsItsHistoryAcrossVisits() {
        // The store reads the fungus_search preferences file that the screen uses. Seeding it
        // before composing means the saved term must appear on the first load.
        val history = SearchHistoryStore(app.getSharedPreferences("fungus_search", Context.MODE_PRIVATE))
        history.saveHistory(listOf("松茸"))
        showGuide()
        waitFor("松茸")
        compose.onNode(hasSetTextAction()).performTextInput("牛肝")
        // Suggestions are looked up once typing has paused for 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        waitFor("美味牛肝菌")
        compose.onNodeWithText("美味牛肝菌").performClick()
        waitFor("Boletus edulis")
        // The chosen suggestion is placed ahead of the older entry.
        assertEquals(listOf("美味牛肝菌", "松茸"), history.loadHistory())
    }

    @Test
    fun theNextPageFollowsTheFirstAndAnEmptyOnlineResultIsNotBlamedOnTheCache() {
        (1..60).forEach { FungusEndpoints.add(1000 + it, "试验菌$it", "Probatio $it", "Probataceae", "试验菌科", "Probatio", "edible", "Trial $it") }
        val vm = FungusSearchViewModel(FungusRepository(app))
        vm.updateKeyword("试验菌")
        vm.performSearch(reset = true)
        // The first page holds 50 items, and reset = false appends the remaining 10. The id check
        // requires them in order with no gaps or repeats.
        await { vm.items.size == 50 }
        vm.performSearch(reset = false)
        await { vm.items.size == 60 }
        assertEquals((1001..1060).toList(), vm.items.map { it.id })

        // A keyword with no match must set exactly this status message and leave errorMessage
        // null.
        vm.updateKeyword("无此菌")
        vm.performSearch(reset = true)
        await { vm.statusMessage != null }
        assertEquals("已连接线上菌种库" to null, vm.statusMessage to vm.errorMessage)
    }
}
