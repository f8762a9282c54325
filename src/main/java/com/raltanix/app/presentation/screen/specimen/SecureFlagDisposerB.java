/*
 * On disposal, removes FLAG_SECURE from the activity window so screenshots and non-secure displays
 * are no longer blocked by it.
 */
package com.raltanix.app.presentation.screen.specimen;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import androidx.compose.runtime.DisposableEffectResult;

public final class SecureFlagDisposerB implements DisposableEffectResult {
    public final Context context;

    public SecureFlagDisposerB(Context context) {
        this.context = context;
    }

    @Override
    public final void dispose() {
        Activity activity;
        Context context = this.context;
        // A Context that is not an Activity, or an activity whose window is null, is left as it
        // is.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }
}
