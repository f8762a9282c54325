/*
 * Shows a clear button only while the view model's draft text has non-whitespace content. Tapping
 * it empties the draft.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SubmitButtonContent2(vm: MySpecimensViewModel) {
    // isNotBlank also hides the button when the draft holds only whitespace, so this button cannot
    // clear such a draft.
    if (vm.draftText.isNotBlank()) {
        IconButton(onClick = {
            vm.draftText = ""
        }, modifier = Modifier.height(48.dp)) {
            Icon(Icons.Filled.Clear, contentDescription = null)
        }
    }
}
