package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.foundation.text.Y0_2
import androidx.compose.foundation.text.a1_2
import androidx.compose.material3.e2_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.layout.v_2
import androidx.compose.ui.node.ComposeUiNode
import com.raltanix.app.presentation.theme.ThemeTitles
import app.text.TextProvider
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
        // When this check fails the composer skips to the group end, leaving the previously
        // emitted card in place.
        if (((changed and 81) != 16 || !composer.skipping))
            run {
                val modifier = Modifier
                run {
                    val column = y0_2.h(K0_2.d(modifier, 1f), 20f, 16f)

                    composer.startReplaceableGroup(-483455358)

                    val verticalArrangement = e_2.c
                    val colBlock = b_2.a_2.m
                    val arrangement = r_2.a(verticalArrangement, colBlock, composer)

                    composer.startReplaceableGroup(-1323940314)
                    val prevModifier = composer.compoundKeyHash
                    val columnColumnScope2Prev = composer.currentCompositionLocalMap

                    val factory = ComposeUiNode.Constructor
                    val nodeVm = v_2.a(column)

                    if (composer.applier is Applier<*>) {
                        composer.startReusableNode()
                        // composeF is the same object as composer, and both names are used below.
                        val composeF = composer
                        if (composer.inserting)
                            composeF.createNode(factory)
                        else
                            composeF.useNode()

                        Y0_2.Q(composeF, arrangement, ComposeUiNode.SetMeasurePolicy)
                        Y0_2.Q(composeF, columnColumnScope2Prev, ComposeUiNode.SetResolvedCompositionLocals)


                        val theme = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is rewritten only on insertion or when it differs from the
                        // remembered value.
                        if (composeF.inserting || composer.rememberedValue() != prevModifier)
                            ComposeHelpers.applyCompositeKeyHash(prevModifier, composer, prevModifier, theme)
                        a1_2.G(0, nodeVm, SkippableUpdater<ComposeUiNode>(composeF), composeF, 2058660585)


                        val headerText = textProvider.text326()

                        ThemeTitles.TitleText(headerText, null, composer, 0, 2)
                        g_2.a(K0_2.f(modifier, 12f), composer)
                        // Example: labels A and B give "A（B）", with full-width parentheses and no
                        // spaces.
                        val phoneLabel = textProvider.text86() + "（" + textProvider.text475() + "）"
                        ProfileScreen.ProfileInfoRow(phoneLabel, phone, composer, 0)


                        val tonalRowModifier = modifier

                        e2_2.b(y0_2.i(tonalRowModifier, 0f, 10f, 1),
                            0f, ProfileScreen.primaryTextColor, composer, 390, 2)

                        // Read in composition, outside the lambda, so each change to userName
                        // recomposes the field with the new text.
                        val userNameValue = userName.value
                        // Input handler is remembered per state and keeps at most 50 characters
                        composer.startReplaceableGroup(1916814789)
                        // The handler is rebuilt when a different userName state is passed, so it
                        // writes to the current state rather than an earlier one.
                        val userNameChanged = composer.changed(userName)
                        var onUserNameChange = composer.rememberedValue()
                        if (userNameChanged || onUserNameChange === Composer.Empty) {
                            // Example: pasting 60 characters keeps the first 50 and silently drops
                            // the rest. take counts UTF-16 chars, so an emoji uses two.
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
                            K0_2.d(modifier, 1f),
                            0,
                            null,
                            composer,
                            24576,
                            96
                        )
                        a1_2.L(composer)
                    }
                    else {
                        Y0_2.I()
                        throw NullPointerException()
                    }
                }

            }
        else
            composer.skipToGroupEnd()
    }
}
