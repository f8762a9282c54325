/*
 * Lays out a padded column with a one-line note label, a 12 dp gap and a fixed 120 dp input box
 * holding a multi-line text field. The field reads its text from viewModel.noteText and sends each
 * edit back through viewModel.onNoteChange, so the view model holds the note and the field shows
 * whatever that state contains. The field's decoration is delegated to ViewModelSlotContent, which
 * gets the view model, the strings and the inner text field.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors.InputBackgroundColor
import com.raltanix.app.presentation.theme.ThemeColors.InputTextColor
import com.raltanix.app.presentation.theme.ThemeColors.LabelColor

/** Card body: a note label above a multi-line text field bound to the view model. */
class CartCardContent(private val strings: TextProvider, private val viewModel: TradeViewModel2) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(16.dp)) {
            // The label is capped at one line and a long label is cut off with an ellipsis instead
            // of wrapping.
            Text(
                text = "\ud83d\udcdd " + strings.noteLabel,
                color = LabelColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Modifier order matters: the clip rounds the rectangular background, and the padding
            // comes after the background so the text is inset inside the coloured area instead of
            // shrinking the fill.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(InputBackgroundColor, RectangleShape)
                    .padding(12.dp)
            ) {
                // The field is controlled: typed text shows only once onNoteChange has updated
                // noteText, because the value is re-read from the view model on each
                // recomposition.
                BasicTextField(
                    value = viewModel.noteText.value,
                    onValueChange = { viewModel.onNoteChange(it) },
                    modifier = Modifier.fillMaxSize(),
                    textStyle = TextStyle(color = InputTextColor, fontSize = 14.sp, lineHeight = 20.sp),
                    decorationBox = { innerTextField ->
                        ViewModelSlotContent(viewModel, strings, innerTextField)
                    },
                )
            }
        }
    }
}
