/*
 * Holds one bottom-bar tab: its route key, icon drawable and label.
 */
package com.raltanix.app.presentation.component

data class BottomNavItem(
    val route: String,
    val iconRes: Int,
    val label: String,
)
