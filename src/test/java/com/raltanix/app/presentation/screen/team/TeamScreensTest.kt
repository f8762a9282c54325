/*
 * Tests the team screens under Robolectric and Compose against StubServer: joining a team from the
 * list, approving a join request from the detail and from the dashboard's member sheet, paging and
 * searching a team's specimens, deleting a specimen, and creating a team. signIn logs one user in
 * at a time, and a test calls it again at each change of role. A leader creates the team, a joiner
 * sends the request, and the leader signs back in before the screen is composed. Names, phones and
 * team names carry a random five-digit suffix so data left by other tests in the class does not
 * clash. After each UI action, checks read the server back through ApiClient.
 */
package com.raltanix.app.presentation.screen.team

import android.app.Application
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.raltanix.app.presentation.navigation.TeamInfoComposable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import app.model.SpecimenRequest
import app.model.TeamRequest
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.Result
import com.raltanix.app.data.repository.TeamRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.UUID
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class TeamScreensTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Blocks the test thread on an IO-dispatched suspend call, so API calls run off the main
     * thread.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * Registers, then logs in. The register result is ignored, so signing in again as an existing
     * user, as the approval tests do, depends only on the login.
     */
    private fun signIn(name: String, phone: String) = io {
        StubServer.forTests()
        ApiClient.apiService.register(RegisterRequest(name, "secret1", name, phone))
        AuthManager.login(app, name, "secret1")
    }

    /**
     * Null when the user has no team or the call fails, since body() and data may both be null.
     */
    private fun myTeam() = io { ApiClient.apiService.getMyTeam().body()?.data }

    private fun members(teamId: Int) = io { ApiClient.apiService.getTeamMembers(teamId).body()?.data }

    /**
     * Creates a team owned by the current user and returns its id; the !! make a failed create
     * throw at once.
     */
    private fun newTeam(name: String) = io { ApiClient.apiService.createTeam(TeamRequest(name, "")).body()!!.data!!.id }

    @Test
    fun aUserWithoutATeamAsksToJoinOneFromTheTeamList() {
        // The suffix always has five digits, so the phone built below is a four-digit prefix, five
        // digits and "01", 11 characters in all.
        val suffix = (10_000..99_999).random()
        signIn("listleader$suffix", "1370$suffix" + "01")
        val teamId = newTeam("溪谷队$suffix")
        signIn("listjoiner$suffix", "1370$suffix" + "02")
        val joinerId = AuthManager.user!!.id
        // lateinit so the last wait can read the back stack of the controller created inside
        // setContent.
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            // A second destination exists so that a tap on a card can navigate to team_detail with
            // its id argument.
            NavHost(nav, "team_list") {
                composable("team_list") { TeamListFastScreen(nav) }
                composable("team_detail/{id}") { TeamInfoComposable(nav)(it) }
            }
        }
        // the team is listed after the create card and the other tests' teams
        val join = hasText("Join") and hasAnyAncestor(hasText("溪谷队$suffix"))
        // Scrolls the first scrollable container until this team's card is composed; a failed
        // scroll is just another poll.
        compose.waitUntil(30_000) {
            runCatching { compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("溪谷队$suffix")) }.isSuccess &&
                compose.onAllNodes(join).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(join).performScrollTo().performClick()
        // The request reached the server once the joiner is among the team's pending members.
        compose.waitUntil(30_000) { members(teamId)?.pending.orEmpty().any { it.userId == joinerId } }
        // a second request for the same team is refused by the server, and the list says so
        compose.waitUntil(30_000) { compose.onAllNodesWithText("joinSuccess").fetchSemanticsNodes().isEmpty() }
        // A second tap on the same team's Join.
        compose.onNode(join).performScrollTo().performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("已是团队成员或已申请").fetchSemanticsNodes().isNotEmpty() }
        // a tap on the team's card opens its detail
        compose.onNodeWithText("溪谷队$suffix").performTouchInput { click(centerLeft) }
        // The detail route's id argument must equal the created team's id.
        compose.waitUntil(30_000) { nav.currentBackStackEntry?.arguments?.getString("id") == "$teamId" }
    }

    @Test
    fun aLeaderApprovesAJoinRequestOnTheTeamDetail() {
        val suffix = (10_000..99_999).random()
        // The joiner signs in first only to record its id.
        signIn("detailjoiner$suffix", "1371$suffix" + "01")
        val joinerId = AuthManager.user!!.id
        signIn("detailleader$suffix", "1371$suffix" + "02")
        val teamId = newTeam("林下队$suffix")
        // The joiner sends the request through the API, then the leader signs back in, so the
        // screen below is composed as the leader.
        signIn("detailjoiner$suffix", "1371$suffix" + "01")
        io { ApiClient.apiService.joinTeam(teamId) }
        signIn("detailleader$suffix", "1371$suffix" + "02")
        compose.setContent { TeamDetailScreen(rememberNavController(), teamId) }
        // Waits until the members entry is composed before clicking it.
        compose.waitUntil(30_000) { compose.onAllNodes(hasContentDescription("teamMembers")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription("teamMembers")).performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("approve").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("approve").performClick()
        // Approval worked once the joiner is a full member rather than pending.
        compose.waitUntil(30_000) { members(teamId)?.members.orEmpty().any { it.userId == joinerId } }
    }

    @Test
    fun aLeaderApprovesAJoinRequestFromTheDashboardMemberSheet() {
        val suffix = (10_000..99_999).random()
        signIn("dashjoiner$suffix", "1372$suffix" + "01")
        val joinerId = AuthManager.user!!.id
        signIn("dashleader$suffix", "1372$suffix" + "02")
        val teamId = newTeam("山脊队$suffix")
        signIn("dashjoiner$suffix", "1372$suffix" + "01")
        io { ApiClient.apiService.joinTeam(teamId) }
        signIn("dashleader$suffix", "1372$suffix" + "02")
        compose.setContent { TeamDashboardScreen(rememberNavController(), teamId) }
        // The team's name appearing shows the dashboard has loaded.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("山脊队$suffix").fetchSemanticsNodes().isNotEmpty() }
        // the top bar's "more" action (TeamTopBarActions) opens the member sheet
        compose.onNode(hasContentDescription("titleIconDescription")).performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("approve").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("approve").performClick()
        compose.waitUntil(30_000) { members(teamId)?.members.orEmpty().any { it.userId == joinerId } }
        // the sheet reloads the members: the request is no longer pending there
        compose.waitUntil(30_000) { compose.onAllNodesWithText("approve").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theDashboardPagesThroughTheTeamsSpecimens() {
        val suffix = (10_000..99_999).random()
        signIn("pageleader$suffix", "1373$suffix" + "01")
        val teamId = newTeam("菌塘队$suffix")
        // 51 specimens, one more than the first page holds; codes run from -0 to -50, so -0 is the
        // oldest.
        io { repeat(51) { ApiClient.apiService.createSpecimen(SpecimenRequest(code = "P$suffix-$it", collectDate = "2024-06-01", collectLocation = "昆明", province = "云南"), UUID.randomUUID().toString(), AuthManager.user!!.id) } }
        compose.setContent { TeamDashboardScreen(rememberNavController(), teamId) }
        val list = compose.onAllNodes(hasScrollToNodeAction()).onFirst()
        // the first page holds the 50 newest cards (SpecimenListItem shows each code); the oldest comes with page 2
        compose.waitUntil(30_000) { runCatching { list.performScrollToNode(hasText("searchButtonLabel")) }.isSuccess }
        // -1 is on page one, while -0 is not loaded yet.
        assertTrue(runCatching { list.performScrollToNode(hasText("P$suffix-1")) }.isSuccess)
        assertTrue(runCatching { list.performScrollToNode(hasText("P$suffix-0")) }.isFailure)
        list.performScrollToNode(hasText("searchButtonLabel"))
        // Clicking this node loads the next page, which brings -0 into the list.
        compose.onNodeWithText("searchButtonLabel").performClick()
        compose.waitUntil(30_000) { runCatching { list.performScrollToNode(hasText("P$suffix-0")) }.isSuccess }
    }

    @Test
    fun theTeamDetailSearchesTheTeamsSpecimens() {
        val suffix = (10_000..99_999).random()
        signIn("searchleader$suffix", "1374$suffix" + "01")
        val teamId = newTeam("松林队$suffix")
        // Two specimens, so a search for one of them must hide the other.
        io { repeat(2) { ApiClient.apiService.createSpecimen(SpecimenRequest(code = "S$suffix-$it", collectDate = "2024-06-01", collectLocation = "大理", province = "云南"), UUID.randomUUID().toString(), AuthManager.user!!.id) } }
        compose.setContent { TeamDetailScreen(rememberNavController(), teamId) }
        // The first scrollable node is taken as the specimen list.
        val list = compose.onAllNodes(hasScrollToNodeAction()).onFirst()
        compose.waitUntil(30_000) { runCatching { list.performScrollToNode(hasText("S$suffix-0")) }.isSuccess }
        // the search field (SearchFieldItem) runs the keyword search from the keyboard's search action
        list.performScrollToNode(hasSetTextAction())
        compose.onNode(hasSetTextAction()).performTextInput("S$suffix-1")
        compose.onNode(hasSetTextAction()).performImeAction()
        // The search has been applied once the other code, -0, leaves the screen.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("S$suffix-0").fetchSemanticsNodes().isEmpty() }
        // Excludes the text field, which also shows the typed keyword, so the match must be a
        // result card.
        assertTrue(runCatching { list.performScrollToNode(hasText("S$suffix-1") and hasSetTextAction().not()) }.isSuccess)
    }

    @Test
    fun aLeaderDeletesASpecimenFromTheTeamDetail() {
        val suffix = (10_000..99_999).random()
        signIn("deleteleader$suffix", "1375$suffix" + "01")
        val teamId = newTeam("竹林队$suffix")
        io { ApiClient.apiService.createSpecimen(SpecimenRequest(code = "D$suffix", collectDate = "2024-06-01", collectLocation = "大理", province = "云南"), UUID.randomUUID().toString(), AuthManager.user!!.id) }
        compose.setContent { TeamDetailScreen(rememberNavController(), teamId) }
        val list = compose.onAllNodes(hasScrollToNodeAction()).onFirst()
        compose.waitUntil(30_000) { runCatching { list.performScrollToNode(hasText("D$suffix")) }.isSuccess }
        // the card's delete icon asks first; the confirm (SubmitSpecimenAction) deletes and closes the dialog
        compose.onNode(hasContentDescription("text498")).performClick()
        compose.onNodeWithText("delete").performClick()
        // The card is gone from the list.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("D$suffix").fetchSemanticsNodes().isEmpty() }
        // The dialog has closed.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("delete").fetchSemanticsNodes().isEmpty() }
        // Reads page 1 with no-cache so a cached response cannot still list the deleted specimen;
        // null and empty items both pass.
        assertTrue(io { ApiClient.apiService.getTeamSpecimensWithCacheControl(teamId = teamId, page = 1, pageSize = 50, search = null, cacheControl = "no-cache").body()!!.data!!.items }.isNullOrEmpty())
    }

    @Test
    fun aTeamNeedsANameAndIsCreatedFromTheForm() {
        signIn("teamfounder", "13800000301")
        compose.setContent { CreateTeamScreen(rememberNavController()) }
        // The first tap leaves the name empty.
        compose.onNodeWithText("createTeamAction").performScrollTo().performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("teamNameRequired").fetchSemanticsNodes().isNotEmpty() }
        // The empty form created no team on the server.
        assertNull(myTeam())
        // the message covers the button until it is gone
        compose.waitUntil(30_000) { compose.onAllNodesWithText("teamNameRequired").fetchSemanticsNodes().isEmpty() }
        // The first text field is the team name.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("西山采集队")
        compose.onNodeWithText("createTeamAction").performScrollTo().performClick()
        // Polls the server until the user's team carries the typed name.
        compose.waitUntil(30_000) { myTeam()?.name == "西山采集队" }
    }
}
