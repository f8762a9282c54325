/*
 * Robolectric tests for the user's specimen list and detail screen. signIn registers and logs in a
 * fresh user, create adds specimens through the API, and the tests then drive MySpecimensScreen,
 * SpecimenDetailScreen or MySpecimensViewModel directly. Results are checked in the UI and in the
 * StubServer's per-user specimen records.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import app.model.SpecimenRequest
import app.model.SpecimenUpdateRequest
import com.raltanix.app.App
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.screen.await
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SpecimenEndpoints
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MySpecimensTest {
    @get:Rule
    val compose = createComposeRule()
    private val server = StubServer.forTests()
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val phone = "136" + (10_000_000..99_999_999).random()

    @Before
    fun signIn() = runBlocking {
        ApiClient.apiService.register(RegisterRequest("u$phone", "secret1", "Ann", phone))
        AuthManager.login(app, phone, "secret1")
    }

    /**
     * Returns the server id from the create response; a missing part throws and fails the test.
     */
    private fun create(code: String, latinName: String?): Int = runBlocking {
        val request = SpecimenRequest(code = code, collectDate = "2024-06-01", collectLocation = "昆明", latinName = latinName)
        ApiClient.apiService.createSpecimen(request, UUID.randomUUID().toString(), AuthManager.user!!.id).body()!!.data!!.id!!
    }

    /**
     * Matches whole texts only, and counts nodes that are not on screen.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun createdSpecimensAreListedAndNarrowedBySearchAndIdentificationFilter() {
        create("KM-1", "Boletus edulis")
        create("KM-2", null)
        create("KM-3", "Amanita muscaria")
        compose.setContent { MySpecimensScreen(NavController(app)) }
        compose.waitUntil(30_000) { shown("KM-1") && shown("KM-2") && shown("KM-3") }

        // The lower-case query must still match Boletus edulis but not Amanita muscaria; the IME
        // action submits the search.
        compose.onNode(hasSetTextAction()).performTextInput("bolet")
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.waitUntil(30_000) { shown("KM-1") && !shown("KM-3") }

        // Clearing the query and submitting again brings KM-3 back before the filter is tried.
        compose.onNodeWithText("✕").performClick()
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.waitUntil(30_000) { shown("KM-3") }
        // The filter keeps specimens with a Latin name, KM-1 and KM-3, and drops KM-2, created
        // with null.
        compose.onNodeWithText("已鉴定").performClick()
        compose.waitUntil(30_000) { shown("KM-1") && shown("KM-3") && !shown("KM-2") }
        compose.onNodeWithText("KM-1").assertIsDisplayed()
    }

    @Test
    fun deletingASpecimenRemovesItFromServerAndList() {
        val id = create("DEL-1", null)
        val viewModel = MySpecimensViewModel(app)
        // The view model starts loading when it is constructed, so the first wait expects loading
        // to end with the one created id.
        await { !viewModel.isLoading }
        assertEquals(listOf(id), viewModel.specimens.map { it.id })

        viewModel.deleteSpecimen(viewModel.specimens.single())
        // Waiting for loading to end as well as for the message makes sure the list refresh after
        // the delete has completed.
        await { viewModel.message.isNotEmpty() && !viewModel.isLoading }
        assertEquals("标本已删除", viewModel.message)
        assertTrue(viewModel.specimens.isEmpty())
        assertTrue(SpecimenEndpoints.of(AuthManager.user!!.id).isEmpty())
    }

    @Test
    fun detailShowsTheSpecimenItsEditHistoryAndTakesACorrection() {
        val id = create("DT-1", "Boletus edulis")
        // Two fields are updated, which is why the history line below says 2.
        runBlocking { ApiClient.apiService.updateSpecimen(id, SpecimenUpdateRequest(familyChineseName = "牛肝菌科", habitat = "林下")) }
        compose.setContent { SpecimenDetailScreen(NavController(app), id) }
        compose.waitUntil(30_000) { shown("DT-1") }
        // The history loads after the specimen, so the list is searched until it has come.
        compose.waitUntil(30_000) { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("共修改 2 项内容")) }.isSuccess }

        compose.onNode(hasScrollAction()).performScrollToNode(hasText("信息纠错"))
        compose.onNodeWithText("信息纠错").performClick()
        // The first editable field in the correction dialog receives the corrected name.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("美味牛肝菌")
        // The dialog is taller than the test screen, so its button is pressed through its click action.
        compose.onNodeWithText("确认删除").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(30_000) { shown("纠错已提交，感谢您的反馈！") }
    }

    @Test
    fun aRowsVisibilityIconMakesTheSpecimenPublic() {
        create("PB-1", null)
        compose.setContent { MySpecimensScreen(NavController(app)) }
        compose.waitUntil(30_000) { shown("PB-1") }
        // The row's icons in order: visibility, edit, delete.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("PB-1")))[0].performClick()
        // A missing or JSON-null is_public counts as not public; the wait passes only once the
        // server value is true.
        compose.waitUntil(30_000) { SpecimenEndpoints.of(AuthManager.user!!.id).single()["is_public"]?.takeUnless { it.isJsonNull }?.asBoolean == true }
    }
}
