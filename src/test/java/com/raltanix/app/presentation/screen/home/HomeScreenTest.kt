/*
 * Checks that the home screen, for a newly registered and logged-in user, shows the announcement
 * text the server state leads to, along with the feature heading. Account setup runs on
 * Dispatchers.IO inside runBlocking, so it completes before the screen is composed. The test then
 * waits up to 30 seconds for the announcement text before asserting the heading exists.
 */
package com.raltanix.app.presentation.screen.home

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun homeShowsTheServersAnnouncementStateAndTheFeatureCard() {
        StubServer.forTests()
        runBlocking {
            withContext(Dispatchers.IO) {
                ApiClient.apiService.register(RegisterRequest("homeViewer", "secret1", "homeViewer", "13800000035"))
                AuthManager.login(app, "homeViewer", "secret1")
            }
        }
        compose.setContent { HomeScreen(rememberNavController()) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("暂无公告").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("功能").assertExists()
    }
}
