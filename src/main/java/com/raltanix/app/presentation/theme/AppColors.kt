package com.raltanix.app.presentation.theme

/** The same palette under the name that some screens use. */
typealias AppColors = ThemeColors
