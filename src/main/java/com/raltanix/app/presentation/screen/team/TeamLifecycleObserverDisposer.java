/*
 * Compose effect result that undoes a lifecycle registration. It keeps the owner and a
 * ResumeRefreshObserver, and on dispose it removes that observer from the owner's lifecycle.
 */
package com.raltanix.app.presentation.screen.team;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class TeamLifecycleObserverDisposer implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleEventObserver observer;

    /**
     * Stores the given observer instance, so dispose() passes that same object to removeObserver on
     * lifecycleOwner.getLifecycle().
     */
    public TeamLifecycleObserverDisposer(LifecycleOwner lifecycleOwner, ResumeRefreshObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // The lifecycle is looked up from the owner when dispose runs, not cached at construction.
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
