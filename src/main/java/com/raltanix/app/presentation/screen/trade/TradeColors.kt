package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.presentation.theme.ThemeColors

// The trade screens' own colour holders; each value comes from the app palette by its name.
internal object TradeColors {
    val Title = ThemeColors.Title
    @get:JvmName("get_TitleText") val TitleText = ThemeColors.TitleText
    val titleText = ThemeColors.TitleText
    val LabelText = ThemeColors.LabelText
    val secondaryText = ThemeColors.secondaryText
    val FieldBackground = ThemeColors.FieldBackground
    val Border = ThemeColors.Border
    val UnselectedBorder = ThemeColors.Border
    val UnselectedText = ThemeColors.textSecondary
}

internal object ContactCardColors {
    val titleText = ThemeColors.TitleText
    val descriptionText = ThemeColors.textSecondary
    val fieldBackground = ThemeColors.FieldBackground
    val fieldBorder = ThemeColors.Border
    val noteIcon = ThemeColors.Primary
    val noteText = ThemeColors.textSecondary
}

internal object FormConstants {
    val LinkTextColor = ThemeColors.Link
}

// Palette names the trade cards and icons read unqualified.
internal val colorAccent = ThemeColors.AccentColor
internal val colorError = ThemeColors.error
internal val colorBackground = ThemeColors.ScreenBackground

// The order screens' text colours, by the names their pieces read.
internal val labelColor = ThemeColors.labelColor
internal val valueColor = ThemeColors.valueColor
internal val amountColor = ThemeColors.accent
internal val infoColor = ThemeColors.info
internal val amountColor2 = ThemeColors.textSecondary

internal object MoneyConstants {
    val amountColor = ThemeColors.accent
    val labelColor = ThemeColors.labelColor
    val textPrimary = ThemeColors.textPrimary
    val textSecondary = ThemeColors.textSecondary
    val defaultAmount: java.math.BigDecimal = java.math.BigDecimal.ZERO
}
