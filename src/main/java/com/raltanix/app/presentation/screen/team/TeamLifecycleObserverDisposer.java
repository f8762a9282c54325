package com.raltanix.app.presentation.screen.team;

import androidx.compose.runtime.I_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r_2;

public final class TeamLifecycleObserverDisposer implements I_2 {
    public final r_2 lifecycleOwner;
    public final p_2 observer;

    /**
     * Stores the given observer instance, so a() passes that same object to d on
     * lifecycleOwner.a().
     */
    public TeamLifecycleObserverDisposer(r_2 lifecycleOwner, ResumeRefreshObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override // androidx.compose.runtime.I_2
    public final void a() {
        this.lifecycleOwner.a().d(this.observer);
    }
}
