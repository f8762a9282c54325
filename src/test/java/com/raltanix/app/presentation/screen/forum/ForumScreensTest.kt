/*
 * Drives the forum screens against StubServer through real ApiClient calls. Posts and comments are
 * set up over the API, and then the test checks what the composed screens show and allow. Whoever
 * signed in last is the acting user for every later API call and for the screen, so each test
 * orders its sign-ins and posts so that content belongs to the intended author before composing.
 * Setup blocks on an IO thread until it finishes, and assertions poll the semantics tree with a
 * 30-second limit.
 */
package com.raltanix.app.presentation.screen.forum

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.raltanix.app.presentation.navigation.ForumComposable
import com.raltanix.app.presentation.navigation.ForumUserDestination
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import app.model.CreatePostRequest
import app.model.PostCommentRequest
import app.model.RegisterRequest
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ForumScreensTest {
    /**
     * Passing Dispatchers.Main as the rule's effect context makes the composition's effects run on
     * the main dispatcher.
     */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createComposeRule(Dispatchers.Main)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Blocks the calling test thread until block finishes on Dispatchers.IO, then returns its
     * value.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * Registers an account with this name and phone and logs in as it, which makes it
     * AuthManager's current user. The register response is not checked; the login is what switches
     * the acting user.
     */
    private fun signIn(name: String, phone: String) = io {
        StubServer.forTests()
        ApiClient.apiService.register(RegisterRequest(name, "secret1", name, phone))
        AuthManager.login(app, name, "secret1")
    }

    /**
     * Posts as the current user and returns the new id from the response envelope. The title is
     * always "t", so tests tell posts apart by content. Any missing field throws on the !! chain.
     */
    private fun post(content: String): Int =
        io { ApiClient.apiService.createForumPost(CreatePostRequest("t", content)).body()!!.data!!.id!! }

    /**
     * Polls until the text's presence equals present, so the same helper waits either for text to
     * appear or for it to vanish. waitUntil throws once 30 seconds pass.
     */
    private fun waitFor(text: String, present: Boolean = true) = compose.waitUntil(30_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present
    }

    @Test
    fun aPublishedPostIsListed() {
        signIn("forumposter", "13800000101")
        compose.setContent { ForumScreen(rememberNavController()) }
        // The prompt opens the composer. onNode fails unless exactly one node then has a set-text
        // action.
        compose.onNodeWithText("communityPostPrompt").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("林下发现牛肝菌")
        compose.onNodeWithText("communityPublish").performClick()
        waitFor("林下发现牛肝菌")
    }

    @Test
    fun onlyTheAuthorsOwnPostOffersDeleteAndDeletingRemovesIt() {
        // Two users each post. Only the second is signed in when the screen loads, so exactly one
        // delete icon is expected.
        signIn("forumother", "13800000102")
        post("别人的帖子")
        signIn("forumowner", "13800000103")
        post("我的帖子")
        compose.setContent { ForumScreen(rememberNavController()) }
        waitFor("别人的帖子")
        assertEquals(1, compose.onAllNodesWithContentDescription("communityDelete").fetchSemanticsNodes().size)
        // The icon asks for confirmation, and the first text node labelled communityDelete
        // confirms it. Afterwards the other user's post must remain.
        compose.onNodeWithContentDescription("communityDelete").performClick()
        compose.onAllNodesWithText("communityDelete").onFirst().performClick()
        waitFor("我的帖子", present = false)
        compose.onNodeWithText("别人的帖子").assertExists()
    }

    @Test
    fun aCommentIsAddedAndOnlyTheWritersOwnIsDeleted() {
        // The post's author writes the first comment, then a different user opens the detail, so
        // that comment must offer no delete.
        signIn("commentauthor", "13800000104")
        val postId = post("雨后的鸡枞")
        io { ApiClient.apiService.createForumPostComment(postId, PostCommentRequest("作者的评论")) }
        signIn("commenter", "13800000105")
        compose.setContent { ForumPostDetailScreen(rememberNavController(), postId) }
        waitFor("作者的评论")
        compose.onNodeWithText("delete").assertDoesNotExist()
        compose.onNode(hasSetTextAction()).performTextInput("真漂亮")
        compose.onNodeWithContentDescription("send").performClick()
        // The post card stands above the comments, so the new one may lie below the fold.
        compose.waitUntil(30_000) {
            // performScrollToNode throws until the new comment has arrived. runCatching turns each
            // attempt into a boolean that waitUntil retries.
            runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("真漂亮")) }.isSuccess
        }
        // Only the new comment belongs to the signed-in user, so exactly one delete control should
        // now exist. onNodeWithText fails if there are none or several.
        compose.onNodeWithText("delete").performClick()
        compose.onNodeWithText("confirm").performClick()
        waitFor("真漂亮", present = false)
        compose.onNodeWithText("作者的评论").assertExists()
    }

    @Test
    fun aBlankCommentIsNotSent() {
        signIn("blankcommenter", "13800000107")
        val postId = post("草地上的蘑菇圈")
        compose.setContent { ForumPostDetailScreen(rememberNavController(), postId) }
        waitFor("草地上的蘑菇圈")
        // The input is whitespace only. After the click and an idle wait, the server is queried
        // directly, and a count of zero comments shows nothing was sent.
        compose.onNode(hasSetTextAction()).performTextInput("   ")
        compose.onNodeWithContentDescription("send").performClick()
        compose.waitForIdle()
        assertEquals(0, io { ApiClient.apiService.getForumPostComments(postId).body()!!.dataList!!.size })
    }

    @Test
    fun theAuthorTapOpensThatAuthorsPosts() {
        io {
            StubServer.forTests()
            // Registered by hand rather than through signIn, so this account's display name
            // differs from its username. The later tap targets the one node whose entire text is
            // 菌.
            ApiClient.apiService.register(RegisterRequest("authorjia", "secret1", "菌友甲", "13800000108"))
            AuthManager.login(app, "authorjia", "secret1")
        }
        post("甲的帖子")
        signIn("forumreader", "13800000109")
        post("读者的帖子")
        compose.setContent {
            val nav = rememberNavController()
            // The user_posts route declares userId as an Int argument. Tapping an author must
            // navigate there inside this host.
            NavHost(nav, "forum") {
                composable("forum") { ForumScreen(nav) }
                composable("user_posts/{userId}", listOf(navArgument("userId") { type = NavType.IntType })) {
                    ForumUserDestination(nav)(this, it)
                }
            }
        }
        waitFor("甲的帖子")
        compose.onNodeWithText("菌").performClick()
        // The author page's header text loads first. Then that author's post must appear, while
        // the reader's own post stays absent.
        waitFor("forumLevelUserFormat")
        waitFor("甲的帖子")
        compose.onNodeWithText("读者的帖子").assertDoesNotExist()
    }

    @Test
    fun createPostPublishesItAndReturns() {
        // 137 followed by a random number from 10000000 to 99999999 always gives an 11-digit
        // phone, fresh for each run.
        signIn("createposter", "137" + (10_000_000..99_999_999).random())
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "forum") {
                // The forum route is a bare button, so a return from create_post shows up as
                // at:forum reappearing.
                composable("forum") { TextButton(onClick = { nav.navigate("create_post") }) { Text("at:forum") } }
                composable("create_post") { ForumComposable(nav)(it) }
            }
        }
        compose.onNodeWithText("at:forum").performClick()
        // The first field takes the title and the second takes the content, which matches the
        // lookup by title and the assertion on content below.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("路边的羊肚菌")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("三月，杨树林下")
        compose.onNodeWithText("text143").performClick()
        // Clicking text143 publishes. Getting back to the forum route, allowed up to 90 seconds,
        // marks that the create screen has finished.
        compose.waitUntil(90_000) { compose.onAllNodesWithText("at:forum").fetchSemanticsNodes().isNotEmpty() }
        // Reads page 1 with up to 50 posts. single fails if no post, or more than one, has this
        // title.
        val post = io { ApiClient.apiService.getForumPosts(1, 50).body()!!.data!!.items!! }.single { it.title == "路边的羊肚菌" }
        assertEquals("三月，杨树林下", post.content)
    }

    @Test
    fun aUsersPostsAreListed() {
        signIn("postlister", "13800000106")
        post("松林里的松茸")
        // Given user id 0, the screen must still list the signed-in user's post.
        compose.setContent { UserPostsScreen(rememberNavController(), 0) }
        waitFor("松林里的松茸")
    }

    @Test
    fun aPostTimeWithMicrosecondsShowsItsRealAge() {
        // Builds a UTC timestamp with no fraction, 30 minutes 30 seconds (1,830,000 ms) in the
        // past, then appends a six-digit microsecond fraction. The extra 30 seconds keep the age
        // inside the thirty-first minute, so the 30-minute label holds even if the test runs
        // slowly. A fraction misread as 999,999 milliseconds would shift the time by about 16.7
        // minutes.
        val utc = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        val halfAnHourAgo = utc.format(java.util.Date(System.currentTimeMillis() - 30 * 60_000 - 30_000))
        assertEquals("30分钟前", formatRelativeTime("$halfAnHourAgo.999999"))
    }
}
