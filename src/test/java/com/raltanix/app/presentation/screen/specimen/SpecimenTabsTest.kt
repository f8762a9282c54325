/*
 * Robolectric tests for the specimen tabs and gallery paging. signInWithSpecimens registers a
 * fresh user and creates specimens with chosen codes and visibility; each test tags its codes with
 * a random prefix and searches by it, so only its own specimens match. One test uses the
 * SpecimenTabs UI, the other drives SpecimenListViewModel page loads directly.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import app.model.SpecimenRequest
import com.raltanix.app.App
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.screen.await
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SpecimenTabsTest {
    @get:Rule
    val compose = createComposeRule()
    private val server = StubServer.forTests()
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Registers and signs in a new user, who creates one specimen per code, public or not. */
    private fun signInWithSpecimens(specimens: List<Pair<String, Boolean>>) {
        val phone = "137" + (10_000_000..99_999_999).random()
        runBlocking {
            ApiClient.apiService.register(RegisterRequest("u$phone", "secret1", "Ann", phone))
            AuthManager.login(app, phone, "secret1")
            for ((code, public) in specimens) {
                val request = SpecimenRequest(code = code, collectDate = "2024-06-01", collectLocation = "昆明", isPublic = public)
                // The response is not read; the specimens are found later by searching for their
                // codes.
                ApiClient.apiService.createSpecimen(request, UUID.randomUUID().toString(), AuthManager.user!!.id)
            }
        }
    }

    @Test
    fun galleryListsAndSearchesPublicSpecimensAndTheOtherTabShowsOwnOnes() {
        // A prefix such as G4821 keeps the search from matching public specimens made by earlier
        // tests.
        val tag = "G" + (1000..9999).random()
        signInWithSpecimens(listOf("$tag-PUB" to true, "$tag-OTHER" to true, "$tag-PRIV" to false))
        compose.setContent { SpecimenTabs(NavController(app)) }
        compose.onNode(hasSetTextAction()).performTextInput(tag)
        compose.waitUntil(30_000) { shown("$tag-PUB") && shown("$tag-OTHER") }
        // Waiting for idle lets the list settle, so the private specimen's absence is not just a
        // list still loading.
        compose.waitForIdle()
        check(!shown("$tag-PRIV"))

        // The user's own tab also lists the private specimen.
        compose.onNodeWithText("我的标本库").performClick()
        compose.waitUntil(30_000) { shown("$tag-PRIV") }
    }

    @Test
    fun theGalleryAddsTheNextPageAfterTheFirst() {
        val tag = "N" + (1000..9999).random()
        // Twenty-one public specimens: a first page of 20 leaves exactly 1 for page two.
        signInWithSpecimens((1..21).map { "$tag-$it" to true })
        val viewModel = SpecimenListViewModel()
        // Set before loading, so both pages are filtered by the tag.
        viewModel.searchQuery.value = tag
        viewModel.loadSpecimens(1, isRefresh = true)
        await { viewModel.specimens.value.size == 20 }
        val firstPage = viewModel.specimens.value.map { it.codeValue }
        viewModel.loadSpecimens(2, isRefresh = false)
        await { viewModel.specimens.value.size == 21 }
        // The first 20 codes must be unchanged after page two, so the second load appends instead
        // of replacing.
        assertEquals(firstPage, viewModel.specimens.value.take(20).map { it.codeValue })
    }
}
