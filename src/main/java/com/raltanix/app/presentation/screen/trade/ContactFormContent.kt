/*
 * Captures the contact form's values and callbacks so the form can be handed around as a
 * composable content block.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable

/** Re-runs [ContactForm] with the captured arguments. */
class ContactFormContent(
    private val contactName: String,
    private val onContactNameChange: (String) -> Unit,
    private val contactPhone: String,
    private val onContactPhoneChange: (String) -> Unit,
    private val isSubmitting: Boolean,
    private val onSubmit: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order here must match the parameter order
        // of ContactForm.
        ContactForm(
            contactName,
            onContactNameChange,
            contactPhone,
            onContactPhoneChange,
            isSubmitting,
            onSubmit
        )
    }
}
