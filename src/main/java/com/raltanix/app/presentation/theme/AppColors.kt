package com.raltanix.app.presentation.theme

/** The same palette under the name that some screens use. */
typealias AppColors = ThemeColors

/** The palette under the name that the profile's export and icon pieces use. */
typealias Constants = ThemeColors
