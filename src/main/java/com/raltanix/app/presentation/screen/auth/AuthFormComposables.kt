/*
 * Holds prebuilt, untracked composable lambdas for the auth form's header, password-setting texts
 * and action buttons, each meant to be passed into a layout slot. The header and button texts read
 * LocalStrings.LocalAppStrings before taking their text from AppStrings2.texts. The two password
 * texts are fixed literals and read no local. The submit and skip blocks take a RowScope argument,
 * so their slot must pass one when invoking them.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight
import app.text.AppStrings2
import app.text.LocalStrings
import com.raltanix.app.presentation.theme.ThemeColors
import units.Closeables

internal object AuthFormComposables {
    val formHeaderLambda: ComposableLambda = composableLambdaInstance(
        key = 592080220,
        tracked = false,
        block = @Composable {
            // Reading the local ties this text to the provided strings
            LocalStrings.LocalAppStrings.current
            Text(
                text = AppStrings2.texts.formHeader,
                color = ThemeColors.TextPrimary
            )
        }
    )

    val setPasswordTitleLambda: ComposableLambda = composableLambdaInstance(
        key = 1619441664,
        tracked = false,
        block = @Composable {
            // Fixed text rather than an AppStrings2 field, so it stays the same whatever strings
            // are provided.
            Text(
                text = "设置密码（8–20位）",
                color = ThemeColors.TextPrimary
            )
        }
    )

    val passwordRulesLambda: ComposableLambda = composableLambdaInstance(
        key = 1621742802,
        tracked = false,
        block = @Composable {
            // Same literal and 12/18 sp sizing as passwordRulesLambda in AuthScreenComposables, so
            // change both together.
            Text(
                text = "8–20位，包含大写字母、小写字母、数字和特殊字符（如 !@#）",
                fontSize = Closeables.sp(12),
                lineHeight = Closeables.sp(18)
            )
        }
    )

    /**
     * Unlike the label lambdas in AuthButtonComposables, this block takes a RowScope parameter,
     * which it ignores, and its caller must supply it.
     */
    val submitButtonLambda: ComposableLambda = composableLambdaInstance(
        key = -1185706941,
        tracked = false,
        block = @Composable { _: RowScope ->
            LocalStrings.LocalAppStrings.current
            Text(
                text = AppStrings2.texts.submit,
                color = buttonColor,
                fontSize = Closeables.sp(13),
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    )

    val skipButtonLambda: ComposableLambda = composableLambdaInstance(
        key = -2009373307,
        tracked = false,
        block = @Composable { _: RowScope ->
            LocalStrings.LocalAppStrings.current
            Text(
                text = AppStrings2.texts.secondaryAction,
                color = buttonColor
            )
        }
    )

}
