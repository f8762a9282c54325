/*
 * Supplies the home screen's fixed feature list as a lazy list item: three HomeFeatureCard entries
 * stacked in a column with 12dp gaps and 20dp side padding. Only the third card gets a click
 * handler, built from the NavController passed at construction, which opens the team list.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

internal class HomeFeatureItems(
    private val navController: NavController
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The first two cards pass no onClick, so they get HomeFeatureCard's default for that
            // parameter.
            HomeFeatureCard(
                emoji = "🧬",
                title = "全流程数字化",
                description = "拍照记录标本信息，读取照片已有的 GPS 位置；没有照片位置时，可获取当前位置或手动填写。",
                tintColor = featureTintOne
            )
            HomeFeatureCard(
                emoji = "🌍",
                title = "采集统计与趋势",
                description = "查看月份、季节、海拔和基物等采集统计，了解已记录的数据分布。",
                tintColor = featureTintTwo
            )
            HomeFeatureCard(
                emoji = "👥",
                title = "团队协作",
                description = "创建研究团队，共享采集记录，查看标本信息和修改历史。",
                tintColor = featureTintThree,
                onClick = OpenTeamListAction(navController)
            )
        }
    }
}
