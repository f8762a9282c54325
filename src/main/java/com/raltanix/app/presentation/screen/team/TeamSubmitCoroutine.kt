/*
 * Builds a team create or update request from the trimmed form fields, sends it, then shows the
 * outcome in a snackbar and navigates according to the server's reply. The caller owns all the
 * state passed in, including the isSubmitting flag. submit suspends, so it must run in a
 * coroutine. Its finally block always clears isSubmitting, whether the request succeeded, was
 * rejected or threw.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.raltanix.app.data.remote.ApiClient
import java.net.UnknownHostException
import kotlinx.coroutines.delay
import app.model.TeamRequest
import org.json.JSONObject
import app.text.TextProvider

class TeamSubmitCoroutine(
    private val isEditMode: Boolean,
    private val teamId: Int?,
    private val s: TextProvider,
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavController,
    private val name: MutableState<String>,
    private val description: MutableState<String>,
    private val isSubmitting: MutableState<Boolean>,
) {

    suspend fun submit() {
        try {
            val request = TeamRequest(
                name = name.value.trim(),
                description = description.value.trim(),
            )

            val api = ApiClient.getApiService()
            val response = if (isEditMode) {
                // Edit mode needs a non-null teamId. A null here throws, and the generic catch
                // below turns that into a network-error snackbar.
                api.updateTeam(teamId!!, request)
            } else {
                api.createTeam(request)
            }

            // All three checks must hold: HTTP success, a parsed body, and its success flag set to
            // true. Anything else goes to the error branch.
            if (response.raw().isSuccessful && response.body() != null && response.body()?.success == true) {
                val createdTeamId = response.body()?.data?.id
                val needsReview = response.body()?.data?.isPending == true
                val message = when {
                    isEditMode -> s.teamUpdated()
                    needsReview -> "团队申请已提交，等待管理员审核通过后即可使用"
                    else -> s.teamCreated()
                }
                snackbarHostState.showSnackbar(message)
                // Waits after the snackbar before navigating away from the form.
                delay(1500)
                // Teams awaiting review go back to the list; others open their dashboard
                if (needsReview) {
                    navController.navigate("team_list") {
                        popUpTo("create_team") { inclusive = true }
                    }
                } else if (createdTeamId != null) {
                    // Popping the form route inclusively drops it from the back stack, so Back
                    // from the dashboard skips the form. For example, editing team 7 pops
                    // edit_team/7.
                    val popUpRoute = if (isEditMode) "edit_team/$teamId" else "create_team"
                    navController.navigate("team_dashboard/$createdTeamId") {
                        popUpTo(popUpRoute) { inclusive = true }
                    }
                } else {
                    // When the reply carries no id, the screen simply returns to the previous one.
                    navController.popBackStack()
                }
            } else {
                val erBody = response.errorBody()?.string()
                val apiMessage = try {
                    // An error body that is not a JSON object falls back to requestFailed through
                    // the catch. A JSON object without a message field gets the same text from
                    // optString's default.
                    JSONObject(erBody ?: "").optString("message", s.requestFailed())
                } catch (e: Exception) {
                    s.requestFailed()
                }
                snackbarHostState.showSnackbar(apiMessage)
            }
        } catch (e: UnknownHostException) {
            snackbarHostState.showSnackbar(s.networkError())
        } catch (e: Exception) {
            // Shows at most the first 30 characters of the exception message. A null message
            // appears as the text null in the template.
            snackbarHostState.showSnackbar("${s.networkError()}：${e.message?.take(30)}")
        } finally {
            isSubmitting.value = false
        }
    }
}
