/*
 * Tests the notification list against StubServer in two flows. In one, a comment on the user's
 * post is listed, opened to mark it read, and deleted. In the other, a team invitation is accepted
 * from the list. Setup switches users with signIn, so the order of sign-ins decides who creates
 * content and who receives the notification, and the last sign-in owns the composed list.
 * Assertions combine UI polling with direct API reads of notifications and team membership.
 */
package com.raltanix.app.presentation.screen.notification

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.model.TeamRequest
import com.raltanix.app.data.repository.Result
import com.raltanix.app.data.repository.TeamRepository
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.CreatePostRequest
import app.model.PostCommentRequest
import app.model.RegisterRequest
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class NotificationListScreenTest {
    // Composed on Dispatchers.Main: accepting an invite navigates when its request returns.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createComposeRule(Dispatchers.Main)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * Also used to switch back to an existing user. Register runs again with the same name and
     * phone, its response is ignored, and login makes that user current.
     */
    private fun signIn(name: String, phone: String) = io {
        StubServer.forTests()
        ApiClient.apiService.register(RegisterRequest(name, "secret1", name, phone))
        AuthManager.login(app, name, "secret1")
    }

    private fun waitFor(text: String, present: Boolean = true) = compose.waitUntil(30_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present
    }

    @Test
    fun aCommentOnMyPostIsNotifiedMarkedReadAndDeleted() {
        signIn("notifiedauthor", "13800000201")
        // The author's post. The comment that notifier writes on it next is what should reach the
        // author's list.
        val postId = io { ApiClient.apiService.createForumPost(CreatePostRequest("t", "灵芝")).body()!!.data!!.id!! }
        signIn("notifier", "13800000202")
        io { ApiClient.apiService.createForumPostComment(postId, PostCommentRequest("在哪里采的？")) }
        signIn("notifiedauthor", "13800000201")
        compose.setContent { NotificationListScreen(rememberNavController()) }
        // The row text is the commenter's name, a full-width colon, then the comment.
        waitFor("notifier：在哪里采的？")

        compose.onNodeWithText("notifier：在哪里采的？").performClick()
        // Each poll lets the UI settle, then asks the server. single requires exactly one
        // notification, and the loop ends once it is read.
        compose.waitUntil(30_000) {
            compose.waitForIdle()
            io { ApiClient.apiService.getNotifications(1, 50).body()!!.data!!.items!!.single().isRead }
        }
        // The opened notification offers a close button, which must be dismissed before the row's
        // delete icon is used.
        compose.onNodeWithText("close").performClick()

        compose.onNodeWithContentDescription("delete").performClick()
        // The icon asks for confirmation, and the text button confirms. Both the empty-state text
        // and an empty server list must follow.
        compose.onNodeWithText("delete").performClick()
        waitFor("noNotifications")
        assertTrue(io { ApiClient.apiService.getNotifications(1, 50).body()!!.data!!.items!!.isEmpty() })
    }

    @Test
    fun anInviteeAcceptsFromNotificationsAndJoinsTheTeam() {
        // The invitee signs in first so the account exists before the leader invites it by
        // username.
        signIn("teaminvitee", "13800000203")
        signIn("teamleader", "13800000204")
        val teamId = io { ApiClient.apiService.createTeam(TeamRequest("松林队", "")).body()!!.data!!.id }
        assertTrue(io { TeamRepository().inviteMember(teamId, "teaminvitee", null) } is Result.Success)
        signIn("teaminvitee", "13800000203")
        // team_list is just marker text, so reaching it proves that accepting navigated away.
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "notifications") {
                composable("notifications") { NotificationListScreen(nav) }
                composable("team_list") { Text("at:team_list") }
            }
        }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("邀请您加入「松林队」").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("邀请您加入「松林队」").performClick()
        compose.onNodeWithText("accept").performClick()
        // Accepting opens the team list.
        waitFor("at:team_list")
        // After accepting, getMyTeam for the invitee must return the id of the team the leader
        // created.
        assertEquals(teamId, io { ApiClient.apiService.getMyTeam().body()?.data?.id })
    }
}
