package com.raltanix.app.presentation.screen.auth

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight
import app.text.AppStrings2
import app.text.LocalStrings
import com.raltanix.app.presentation.theme.ThemeColors
import units.Closeables

/**
 * The action labels take no scope: a label slot calls them as `lambda(currentComposer, 0)` (a
 * scope parameter would make the wrapped lambda's arity differ from the call's and throw).
 * The action labels share ButtonColor. Login, register and forgot differ in weight and size, so
 * check each when restyling.
 */
internal object AuthButtonComposables {
    val textLambda: ComposableLambda = composableLambdaInstance(
        key = 1452262554,
        tracked = false,
        block = @Composable {
            // Reading the local ties this text to the provided strings
            LocalStrings.LocalAppStrings.current
            Text(
                text = AppStrings2.texts.prompt,
                color = ThemeColors.TextPrimary
            )
        }
    )

    /**
     * maxLines = 1 keeps a long login text from wrapping inside its button.
     */
    val loginButtonLambda: ComposableLambda = composableLambdaInstance(
        key = -515409804,
        tracked = false,
        block = @Composable {
            LocalStrings.LocalAppStrings.current
            Text(
                text = AppStrings2.texts.login,
                color = ButtonColor,
                fontSize = Closeables.sp(13),
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    )

    /**
     * Unlike login, this label sets no font weight, so it renders at the default weight.
     */
    val registerButtonLambda: ComposableLambda = composableLambdaInstance(
        key = 498880093,
        tracked = false,
        block = @Composable {
            LocalStrings.LocalAppStrings.current
            Text(
                text = AppStrings2.texts.register,
                color = ButtonColor,
                fontSize = Closeables.sp(13),
                maxLines = 1
            )
        }
    )

    /**
     * This uses the same secondaryAction text as skipButtonLambda in AuthFormComposables, so
     * changing that string changes both buttons.
     */
    val forgotButtonLambda: ComposableLambda = composableLambdaInstance(
        key = 1895671138,
        tracked = false,
        block = @Composable {
            LocalStrings.LocalAppStrings.current
            Text(
                text = AppStrings2.texts.secondaryAction,
                color = ButtonColor
            )
        }
    )

}
