/*
 * Clears FLAG_SECURE from the hosting activity's window on disposal, lifting the block on
 * screenshots and non-secure displays that the flag imposes.
 */
package com.raltanix.app.presentation.screen.specimen;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import androidx.compose.runtime.DisposableEffectResult;

public final class SecureFlagDisposer implements DisposableEffectResult {
    public final Context context;

    public SecureFlagDisposer(Context context) {
        this.context = context;
    }

    @Override
    public final void dispose() {
        Activity activity;
        Context context = this.context;
        // Only a Context that is itself an Activity is handled; any other Context, or an activity
        // without a window, leaves nothing to clear.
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
