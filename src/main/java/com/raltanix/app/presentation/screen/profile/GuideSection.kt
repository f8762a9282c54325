/*
 * Holds a guide section's title, optional items text, note and list of string pairs.
 */
package com.raltanix.app.presentation.screen.profile

import kotlin.collections.emptyList

data class GuideSection(
    val title: String,
    val items: String = "",
    val note: String? = null,
    val records: List<Pair<String, String>> = emptyList()
)
