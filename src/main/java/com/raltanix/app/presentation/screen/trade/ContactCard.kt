/*
 * Draws a contact form inside a column: a header icon and title, a description, name and phone
 * text fields, a small note row and a full-width submit button. The card keeps no state of its
 * own. It shows the name and phone strings it was built with and passes every edit to the change
 * callbacks, so typed text appears only once the caller rebuilds the card with the new value. The
 * isSubmitting flag both disables the button and goes to the button's content, and every visible
 * string comes from the TextProvider.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors
import icons.ContactHeaderIcon
import icons.ContactNoteIcon

/**
 * A composable function object that takes a ColumnScope, so an instance can be passed wherever
 * column content is expected. Because every value is a constructor val, showing new field values
 * needs a new instance.
 */
class ContactCard(
    private val texts: TextProvider,
    private val contactName: String,
    private val onContactNameChange: (String) -> Unit,
    private val contactPhone: String,
    private val onContactPhoneChange: (String) -> Unit,
    private val isSubmitting: Boolean,
    private val onSubmit: () -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // All content sits in its own column with 16dp of padding on each side.
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    ContactHeaderIcon.vector,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = ThemeColors.accent
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    texts.contactCardTitle(),
                    color = ContactCardColors.titleText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.height(6.dp))
            Text(
                texts.contactCardDescription(),
                color = ContactCardColors.descriptionText,
                fontSize = 12.sp,
                lineHeight = 18.sp
            )
            Spacer(Modifier.height(14.dp))
            // This is a controlled field: its value comes from contactName and each edit goes
            // straight to onContactNameChange, with no filtering or trimming here. The container
            // colour is the same focused and unfocused, so only the border changes on focus.
            OutlinedTextField(
                value = contactName,
                onValueChange = onContactNameChange,
                modifier = Modifier.fillMaxWidth(),
                label = ContactNameLabel(texts),
                placeholder = ContactNamePlaceholder(texts),
                leadingIcon = ContactFieldIcons.nameIcon,
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = ContactCardColors.fieldBackground,
                    unfocusedContainerColor = ContactCardColors.fieldBackground,
                    focusedBorderColor = ThemeColors.focusBorder,
                    unfocusedBorderColor = ContactCardColors.fieldBorder
                )
            )

            Spacer(Modifier.height(12.dp))

            // Styled the same as the name field. The phone text is passed through unchanged, so
            // any digit checks or formatting have to happen in onContactPhoneChange or later.
            OutlinedTextField(
                value = contactPhone,
                onValueChange = onContactPhoneChange,
                modifier = Modifier.fillMaxWidth(),
                label = ContactPhoneLabel(texts),
                placeholder = ContactPhonePlaceholder(texts),
                leadingIcon = ContactFieldIcons.phoneIcon,
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = ContactCardColors.fieldBackground,
                    unfocusedContainerColor = ContactCardColors.fieldBackground,
                    focusedBorderColor = ThemeColors.focusBorder,
                    unfocusedBorderColor = ContactCardColors.fieldBorder
                )
            )
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    ContactNoteIcon.vector,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = ContactCardColors.noteIcon
                )
                Spacer(Modifier.width(6.dp))
                Text(texts.contactCardNote(), color = ContactCardColors.noteText, fontSize = 11.sp)
            }
            Spacer(Modifier.height(16.dp))

            // The button is disabled while isSubmitting is true, so repeated taps cannot call
            // onSubmit again during a submit. The content lambda builds a SubmitButtonContent with
            // the same flag and invokes it with the button's RowScope receiver.
            Button(
                onClick = onSubmit,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = !isSubmitting,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.accent),
                content = { SubmitButtonContent(isSubmitting, texts)(this) }
            )
        }
    }
}
