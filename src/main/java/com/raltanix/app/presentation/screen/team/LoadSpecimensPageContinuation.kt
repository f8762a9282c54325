package com.raltanix.app.presentation.screen.team

import com.raltanix.app.data.repository.PaginatedResult
import app.model.Specimen

/** 拉取指定页标本，每页 50 条 */
internal suspend fun TeamDashboardViewModel.loadSpecimensPageContinuation(
    teamId: Int,
    requestedPage: Int,
    requestedKeyword: String?
): Result<PaginatedResult<Specimen>> =
    specimenRepository.getTeamSpecimensForceRefresh(
        teamId = teamId,
        page = requestedPage,
        pageSize = 50,
        searchText = requestedKeyword
    )
