/*
 * Holds a snackbar's message, tone, optional action label and duration as SnackbarVisuals, so the
 * app's snackbar host can read the tone directly instead of inferring it from the message text.
 */
package com.raltanix.app.presentation.component

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class AppSnackbarVisuals(
    override val message: String,
    val tone: SnackbarTone,
    override val actionLabel: String?,
    override val duration: SnackbarDuration,
) : SnackbarVisuals {
    /**
     * Fixed at true for every instance, so it never makes two visuals differ.
     */
    override val withDismissAction: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppSnackbarVisuals) return false
        return message == other.message &&
            tone == other.tone &&
            actionLabel == other.actionLabel &&
            withDismissAction == other.withDismissAction &&
            duration == other.duration
    }

    /**
     * Combines the same properties that equals compares, so equal visuals always hash alike.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + tone.hashCode()
        result = 31 * result + (actionLabel?.hashCode() ?: 0)
        result = 31 * result + withDismissAction.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String =
        "AppSnackbarVisuals(message=$message, tone=$tone, actionLabel=$actionLabel, " +
            "withDismissAction=$withDismissAction, duration=$duration)"
}
