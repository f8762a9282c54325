/*
 * Adds one card to a lazy list holding a free-text notes field under a header row with a
 * voice-input hint. The field is controlled: it shows whatever description the caller passes and
 * reports each edit through onDescriptionChange. The caller must keep the text in state and pass
 * the new value back, or typing will not show.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * As an extension on LazyListScope, it can only be called inside a LazyColumn or LazyRow builder,
 * where it adds exactly one entry with no key or content type.
 */
fun LazyListScope.DescriptionItem(description: String, onDescriptionChange: (String) -> Unit) = item {
    Card(Modifier.fillMaxWidth(), RoundedCornerShape(14.dp), CardDefaults.cardColors(ThemeColors.CardBackground), CardDefaults.cardElevation(1.dp)) {
        Column(Modifier.padding(20.dp, 16.dp)) {
            // SpaceBetween pushes the title to the start of the row and the microphone hint to the
            // end.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text("备注信息", color = ThemeColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The icon has a null content description, so accessibility services skip it.
                    // Neither the icon nor the hint text reacts to taps; they are display only.
                    Icon(Icons.Filled.Mic, null, Modifier.size(13.dp), ThemeColors.TextHint)
                    Spacer(Modifier.width(3.dp))
                    Text("可用输入法麦克风语音输入", color = ThemeColors.TextHint, fontSize = 11.sp)
                }
            }
            Spacer(Modifier.height(10.dp))
            // The height is fixed at 120dp and maxLines is 6, so longer text scrolls inside the
            // field instead of growing the card.
            OutlinedTextField(description, onDescriptionChange, Modifier.fillMaxWidth().height(120.dp), placeholder = { Text("补充你的种源、观察过程或想备注的识别信息", fontSize = 12.sp) }, maxLines = 6, shape = RoundedCornerShape(12.dp), colors = OutlinedTextFieldDefaults.colors(focusedContainerColor = ThemeColors.InputBackground, unfocusedContainerColor = ThemeColors.InputBackground, focusedBorderColor = ThemeColors.Primary, unfocusedBorderColor = ThemeColors.InputBorder, cursorColor = ThemeColors.Primary))
        }
    }
}
