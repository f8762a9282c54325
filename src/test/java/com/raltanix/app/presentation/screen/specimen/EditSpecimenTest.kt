package com.raltanix.app.presentation.screen.specimen

import android.os.Looper
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import app.model.SpecimenRequest
import com.raltanix.app.App
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.navigation.SpecimenIdRoute
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.SpecimenEndpoints
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class EditSpecimenTest {
    @get:Rule
    val compose = createComposeRule()
    private val server = StubServer.forTests()
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val phone = "137" + (10_000_000..99_999_999).random()

    private fun until(condition: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    @Test
    fun editedFieldIsSavedToTheServerAndTheScreenCloses() {
        val id = runBlocking {
            ApiClient.apiService.register(RegisterRequest("u$phone", "secret1", "Ann", phone))
            AuthManager.login(app, phone, "secret1")
            val request = SpecimenRequest(code = "ED-1", collectDate = "2024-06-01", collectLocation = "昆明")
            ApiClient.apiService.createSpecimen(request, UUID.randomUUID().toString(), AuthManager.user!!.id).body()!!.data!!.id!!
        }
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, "list") {
                composable("list") { Text("at:list") }
                composable("edit_specimen/{id}") { SpecimenIdRoute(nav)(this, it) }
            }
        }
        compose.runOnIdle { nav.navigate("edit_specimen/$id") }
        val identifier = hasSetTextAction() and hasText("identifierLabel")
        until { compose.onAllNodes(identifier).fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(identifier).performScrollTo().performTextReplacement("张三")
        compose.onNode(hasText("save") and hasClickAction()).performScrollTo().performClick()

        until { compose.onAllNodes(hasText("at:list")).fetchSemanticsNodes().isNotEmpty() }
        val saved = SpecimenEndpoints.of(AuthManager.user!!.id).single { it.get("id").asInt == id }
        assertEquals("张三", saved.get("identifier").asString)
    }
}
