/*
 * A composable row content that draws a 12-unit label whose text follows a shared Boolean state.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import units.TextUnits

class LoginAgreementTextButton(
    private val isShowingUserAgreement: MutableState<Boolean>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope): Unit = with(scope) {
        // True shows the privacy-policy label and false the user-agreement label, so each change
        // of the state picks the other text on recomposition.
        Text(if (isShowingUserAgreement.value) "隐私政策" else "用户协议", color = ButtonColor, fontSize = TextUnits.fromInt(12))
    }
}
