/*
 * Builds a padded full-width column with a header, the phone number under a label combined from
 * two text resources, a divider, and an editable user name field. The field is bound directly to
 * userName: its value is read from that state and its change callback writes back to it, so typing
 * recomposes the card. Rendering goes through ComposeHelpers.emit, and only after the skip check
 * on the changed flags passes.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeTitles
import util.ComposeHelpers

class UserInfoCardContent(
    val textProvider: TextProvider,
    val phone: String,
    val userName: MutableState<String>
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        if (((changed and 81) != 16 || !composer.skipping))
            run {
                val modifier = Modifier
                run {
                    val column = modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp)
                    ComposeHelpers.emit(composer) {
                        Column(column, Arrangement.Top, Alignment.Start) {
                            val headerText = textProvider.text326()
                            ThemeTitles.TitleText(headerText)
                            Spacer(modifier.height(12.dp))
                            // The label is text86 followed by text475 inside full-width
                            // parentheses, so texts A and B give "A（B）".
                            val phoneLabel = textProvider.text86() + "（" + textProvider.text475() + "）"
                            ProfileScreen.ProfileInfoRow(phoneLabel, phone)
                            val tonalRowModifier = modifier
                            HorizontalDivider(tonalRowModifier.padding(vertical = 10.dp), color = ProfileScreen.primaryTextColor)
                            val userNameValue = userName.value
                            composer.startReplaceableGroup(1916814789)
                            // The callback is rebuilt on first composition or when
                            // composer.changed reports a different userName state object, so it
                            // always writes to the state currently passed in; otherwise the
                            // remembered lambda is reused.
                            val userNameChanged = composer.changed(userName)
                            var onUserNameChange = composer.rememberedValue()
                            if (userNameChanged || onUserNameChange === Composer.Empty) {
                                // Input is cut to its first 50 chars before storing, so pasting 60
                                // chars keeps only the first 50 and the field never holds more
                                // than 50.
                                onUserNameChange = { input: String ->
                                    userName.value = input.take(50)
                                }
                                composer.updateRememberedValue(onUserNameChange)
                            }
                            val onValueChange = onUserNameChange as (String) -> Unit
                            composer.endReplaceableGroup()
                            ProfileScreen.ProfileTextField(
                                userNameValue,
                                onValueChange,
                                textProvider.text72(),
                                textProvider.text72(),
                                modifier.fillMaxWidth(),
                            )
                        }
                    }
                }

            }
        else
            composer.skipToGroupEnd()
    }
}
