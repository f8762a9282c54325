/*
 * Fills the team detail lazy list from a snapshot of screen state, adding items in a fixed order.
 * The order is an optional error banner, statistics, an optional member chart, the specimen
 * header, and the search field. Last comes either an empty-state item or the specimen rows plus an
 * optional load-more item. Each single item has a fixed string key, so items keep their identity
 * when the list is rebuilt. Several item builders are constructed and then called directly, with
 * the current composer and 0 as the changed flags.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import app.model.Specimen
import app.model.TeamMember
import app.text.TextProvider

/**
 * 团队详情列表内容
 * 负责根据状态构建列表项（统计、搜索、标本、加载更多）
 */
internal class TeamDetailListBuilder(
    private val errorMessage: String,
    private val specimens: List<Specimen>,
    private val currentPage: Int,
    private val totalPages: Int,
    private val vm: TeamDetailViewModel,
    private val teamId: Int,
    private val s: TextProvider,
    private val loadedSpecimens: List<Specimen>,
    private val totalSpecimens: Int,
    private val members: List<TeamMember>,
    private val avgPerMember: State<String>,
    private val identifiedCount: Int,
    private val statisticsComplete: Boolean,
    private val unidentifiedCount: Int,
    private val failedCount: Int,
    private val memberStats: State<List<MemberStat>>,
    private val maxMemberCount: State<Int>,
    private val totalSpecimenCount: Int,
    private val searchQuery: String,
    private val searchKeyword: String,
    private val selectedMemberId: Int?,
    private val isAdmin: Boolean,
    private val isLeader: Boolean,
    private val currentUserId: Int?,
    private val navController: NavController,
    private val isLoadingMore: Boolean
) : Function1<LazyListScope, Unit> {

    /**
     * Which optional items appear is decided from the values read at call time; an empty
     * errorMessage leaves the banner out.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // 部分数据加载失败时的提示横幅
        if (errorMessage.isNotEmpty()) {
            lazyListScope.item(key = "partial_error") {
                StaleDataBannerItem(errorMessage, vm, teamId, s)
            }
        }

        // 统计信息
        lazyListScope.item(key = "stats") {
            StatisticsItem(loadedSpecimens, totalSpecimens, s, members, avgPerMember, identifiedCount, statisticsComplete, unidentifiedCount, failedCount)
        }

        // 成员统计可视化图表
        if (memberStats.value.isNotEmpty()) {
            // The chart item is added only when memberStats currently holds at least one entry.
            lazyListScope.item(key = "contribution") {
                MemberStatsItem(s, memberStats, maxMemberCount)
            }
        }

        // 标本摘要
        lazyListScope.item(key = "specimen_header") {
            SpecimenSummaryItem(s, totalSpecimenCount)(this)
        }

        // 搜索框
        lazyListScope.item(key = "search") {
            SearchFieldItem(searchQuery, vm, teamId, s, searchKeyword, members, selectedMemberId)(this, currentComposer, 0)
        }

        // 标本列表或空状态
        if (specimens.isEmpty()) {
            lazyListScope.item(key = "empty_specimens") {
                KeywordHeaderItem(s, searchKeyword)(this, currentComposer, 0)
            }
        } else {
            // Each row's key and content type come from the specimen at that index through the two
            // index functions, so count must equal specimens.size.
            lazyListScope.items(
                count = specimens.size,
                key = IndexedItemKeyFunction(specimens),
                contentType = IndexedContentTypeFunction2(specimens)
            ) { idx ->
                SpecimenItemContent(specimens, isAdmin, isLeader, currentUserId, navController, vm).invoke(this, idx, currentComposer, 0)
            }

            // 加载更多
            if (currentPage < totalPages) {
                lazyListScope.item(key = "load_more") {
                    LoadMoreItem(vm, teamId, currentPage, isLoadingMore, s)
                }
            }
        }
    }
}
