package com.raltanix.app.presentation.screen.profile

import androidx.compose.ui.graphics.Color

/**
 * Display data for one institution. As a data class it compares equal on all four fields.
 */
data class SupportInstitution(
    val name: String,
    val shortName: String,
    val description: String,
    val logoColor: Color
)
