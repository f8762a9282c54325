/*
 * Refreshes a Compose user state from the auth manager whenever one specific activity resumes. All
 * other lifecycle events are no-ops.
 */
package com.raltanix.app.presentation.screen.profile

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.AuthManager
import app.model.User

private class UserRefreshLifecycleCallbacks(
    private val activity: android.app.Activity,
    private val userState: MutableState<User?>
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(a: android.app.Activity) {
        // Events arrive for every activity in the application, so only the held activity is
        // handled.
        if (a != activity) return

        // A null user leaves the current state untouched instead of clearing it.
        val latestUser = AuthManager.getUser() ?: return
        // Writes only when the fetched user differs by equals, so an unchanged user causes no
        // state write.
        if (latestUser != userState.value) {
            userState.value = latestUser
        }
    }

    override fun onActivityCreated(a: android.app.Activity, b: Bundle?) = Unit

    override fun onActivityDestroyed(a: android.app.Activity) = Unit

    override fun onActivityPaused(a: android.app.Activity) = Unit

    override fun onActivitySaveInstanceState(a: android.app.Activity, b: Bundle) = Unit

    override fun onActivityStarted(a: android.app.Activity) = Unit

    override fun onActivityStopped(a: android.app.Activity) = Unit
}
