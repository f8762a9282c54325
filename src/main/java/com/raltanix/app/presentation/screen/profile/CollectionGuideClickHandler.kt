/*
 * Callback that navigates the held NavController to the collection guide route when invoked.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.navigation.NavController

/**
 * 点击处理（跳转采集指南）
 */
class CollectionGuideClickHandler(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("collection_guide")
    }
}
