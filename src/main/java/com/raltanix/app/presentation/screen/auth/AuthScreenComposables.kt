/*
 * Defines untracked composable lambdas for the auth screen's title, subtitle, label, password
 * rules, resend link and back icon, ready to drop into slots. Title, subtitle and label read
 * LocalStrings.LocalAppStrings, then take their text from AppStrings2.texts in the TextPrimary
 * colour. The remaining three use fixed literals and read no local, so they do not follow the
 * provided strings.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.text.AppStrings2
import app.text.LocalStrings
import com.raltanix.app.presentation.theme.ThemeColors
import icons.BackArrow
import units.Closeables

internal object AuthScreenComposables {
    val titleLambda = composableLambdaInstance(
        key = 2093024010,
        tracked = false,
        block = @Composable {
            // Reading the local ties this text to the provided strings
            LocalStrings.LocalAppStrings.current
            Text(
                text = AppStrings2.texts.title,
                color = ThemeColors.TextPrimary,
            )
        },
    )

    /**
     * Same pattern as titleLambda, differing only in the AppStrings2 field it shows.
     */
    val subtitleLambda = composableLambdaInstance(
        key = -928704393,
        tracked = false,
        block = @Composable {
            LocalStrings.LocalAppStrings.current
            Text(
                text = AppStrings2.texts.subtitle,
                color = ThemeColors.TextPrimary,
            )
        },
    )

    val labelLambda = composableLambdaInstance(
        key = 861493331,
        tracked = false,
        block = @Composable {
            LocalStrings.LocalAppStrings.current
            Text(
                text = AppStrings2.texts.label,
                color = ThemeColors.TextPrimary,
            )
        },
    )

    val passwordRulesLambda = composableLambdaInstance(
        key = 68726977,
        tracked = false,
        block = @Composable {
            // Duplicates the literal and the 12/18 sp sizing of
            // AuthFormComposables.passwordRulesLambda, so keep the two in step.
            Text(
                text = "8–20位，包含大写字母、小写字母、数字和特殊字符（如 !@#）",
                fontSize = Closeables.sp(12),
                lineHeight = Closeables.sp(18),
            )
        },
    )

    /**
     * A row content slot calls it as `resendButtonLambda(currentComposer, 0)`.
     */
    val resendButtonLambda = composableLambdaInstance(
        key = -813546091,
        tracked = false,
        block = @Composable {
            // Coloured with AccentColor rather than a ThemeColors entry, unlike the other texts in
            // this object.
            Text(
                text = "← 重新输入手机号",
                color = AccentColor,
                fontSize = Closeables.sp(13),
            )
        },
    )

    val backButtonLambda = composableLambdaInstance(
        key = 1075121703,
        tracked = false,
        block = @Composable {
            // The second argument is the content description that accessibility services read, and
            // it is a fixed literal rather than an AppStrings2 field.
            Icon(BackArrow.imageVector(), "返回", tint = ThemeColors.IconPrimary)
        },
    )
}
