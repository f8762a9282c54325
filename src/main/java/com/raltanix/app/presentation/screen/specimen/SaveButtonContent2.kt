/*
 * Fills a save button's row. While the shared saving flag is true it shows only a small white
 * spinner; otherwise it shows a check icon, a spacer and the localized save label.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.EditSpecimenStrings

@Composable
fun RowScope.SaveButtonContent2(isSaving: MutableState<Boolean>, s: EditSpecimenStrings) {
    // Reading isSaving.value here makes the content recompose when the flag changes, which swaps
    // the spinner and the label.
    if (isSaving.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(22.dp),
            color = ThemeColors.White,
            strokeWidth = 2.dp
        )
    } else {
        // The null content description leaves the icon undescribed for accessibility, so the label
        // text beside it carries the meaning.
        Icon(painterResource(R.drawable.ic_check), null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text(s.saveLabel, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}
