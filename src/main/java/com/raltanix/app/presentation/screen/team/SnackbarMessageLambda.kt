package com.raltanix.app.presentation.screen.team

/**
 * Adapts a message-only callback to the two-argument success-and-message shape.
 */
internal class SnackbarMessageLambda(
    val onMessage: (String) -> Unit
) : (Boolean, String) -> Unit {
    // The flag is ignored; only the message is forwarded.
    override fun invoke(success: Boolean, msg: String) {
        onMessage(msg)
    }
}
