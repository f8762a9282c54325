/*
 * Builds a column-slot lambda for a code-entry card with a section header and two text fields.
 * Each field shows the current value of a caller-owned MutableState and writes edits back through
 * a handler object, so typing updates that state and recomposes the field with the new value. The
 * prefix field also shows supporting text built from previewCode.
 */
package com.raltanix.app.presentation.screen.profile

import com.raltanix.app.presentation.screen.profile.ProfileScreen.ProfileTextField
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.component.SectionTitle as SectionHeader
import app.text.TextProvider

/**
 * The caller owns and keeps both MutableState objects; this function only reads them and wires up
 * their handlers.
 */
fun CodeEntryCardContent(
    texts: TextProvider,
    codePrefix: MutableState<String>,
    collector: MutableState<String>,
    previewCode: String,
): @Composable (ColumnScope) -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp)) {
        SectionHeader(texts.codeEntryTitle())
        Spacer(Modifier.height(12.dp))
        // The handler is remembered with the state object as its key, so recompositions reuse the
        // same instance and a new one is made only when a different MutableState is passed in.
        ProfileTextField(
            value = codePrefix.value,
            onValueChange = remember(codePrefix) { CodePrefixSetter(codePrefix) },
            label = texts.codePrefixLabel(),
            placeholder = texts.codePrefixHint(),
            supportingText = previewCodeText(texts, previewCode),
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(12.dp))
        // The collector field passes every edit into the collector state unchanged through
        // CodeInputChangeHandler and has no supporting text.
        ProfileTextField(
            value = collector.value,
            onValueChange = remember(collector) { CodeInputChangeHandler(collector) },
            label = texts.collectorLabel(),
            placeholder = texts.collectorHint(),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
