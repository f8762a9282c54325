/*
 * Removes a user-refresh lifecycle callback from the activity's Application when the composition
 * is disposed.
 */
package com.raltanix.app.presentation.screen.profile;

import android.app.Activity;
import android.app.Application;
import androidx.compose.runtime.DisposableEffectResult;

public final class ActivityCallbackDisposer implements DisposableEffectResult {
    public final Activity activity;
    /**
     * Must be the same instance that was registered, since unregistering matches by the object
     * passed.
     */
    public final UserRefreshLifecycleCallbacks callback;

    public ActivityCallbackDisposer(Activity activity, UserRefreshLifecycleCallbacks userRefreshLifecycleCallbacks) {
        this.activity = activity;
        this.callback = userRefreshLifecycleCallbacks;
    }

    @Override
    public final void dispose() {
        Activity activity = this.activity;
        // With no activity there is nothing to unregister from, so disposal is a no-op; a null
        // Application is skipped likewise.
        if (activity == null) {
            return;
        }
        Application application = activity.getApplication();
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this.callback);
        }
    }
}
