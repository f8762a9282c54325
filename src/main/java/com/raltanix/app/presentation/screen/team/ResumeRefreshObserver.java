/*
 * Lifecycle listener that reacts only to ON_RESUME. It refreshes the team given at construction
 * through TeamDashboardViewModel once the refresh interval has run out.
 * TeamLifecycleObserverDisposer takes this observer so it can remove it on dispose.
 */
package com.raltanix.app.presentation.screen.team;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeRefreshObserver implements LifecycleEventObserver {
    public final TeamDashboardViewModel viewModel;
    public final int teamId;

    public ResumeRefreshObserver(TeamDashboardViewModel viewModel, int teamId) {
        this.viewModel = viewModel;
        this.teamId = teamId;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            TeamDashboardViewModel teamDashboardViewModel = this.viewModel;
            // Refresh only once the configured interval has elapsed since the last refresh
            if (System.currentTimeMillis() - teamDashboardViewModel.lastRefreshAtMillis >= teamDashboardViewModel.refreshIntervalMillis) {
                // Example: with a 60000 ms interval, a resume 59999 ms after the last refresh does
                // nothing, while a resume at 60000 ms or later refreshes, because the test uses
                // >=.
                teamDashboardViewModel.refresh(this.teamId);
            }
        }
    }
}
