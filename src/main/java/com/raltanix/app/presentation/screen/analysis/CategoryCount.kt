/*
 * Holds a name together with an integer count.
 */
package com.raltanix.app.presentation.screen.analysis

data class CategoryCount(
    val name: String,
    val count: Int
)
