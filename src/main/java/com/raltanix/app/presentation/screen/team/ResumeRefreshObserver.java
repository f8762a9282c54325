package com.raltanix.app.presentation.screen.team;

import androidx.lifecycle.n_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r_2;

public final class ResumeRefreshObserver implements p_2 {
    public final TeamDashboardViewModel viewModel;
    public final int teamId;

    public ResumeRefreshObserver(TeamDashboardViewModel viewModel, int teamId) {
        this.viewModel = viewModel;
        this.teamId = teamId;
    }

    @Override // androidx.lifecycle.p_2
    public final void j(r_2 owner, n_2.a_2 event) {
        if (event == n_2.a_2.ON_RESUME) {
            // The check is inclusive: with a 60000 ms interval and the last refresh at 1000, a
            // resume at 61000 refreshes.
            TeamDashboardViewModel teamDashboardViewModel = this.viewModel;
            // Refresh only once the configured interval has elapsed since the last refresh
            if (System.currentTimeMillis() - teamDashboardViewModel.lastRefreshAtMillis >= teamDashboardViewModel.refreshIntervalMillis) {
                // This observer never updates lastRefreshAtMillis itself.
                teamDashboardViewModel.refresh(this.teamId);
            }
        }
    }
}
