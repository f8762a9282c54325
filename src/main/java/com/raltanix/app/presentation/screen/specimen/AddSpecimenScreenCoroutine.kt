package com.raltanix.app.presentation.screen.specimen

import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer input handler of the add-specimen screen; it ignores all events it receives.
class AddSpecimenScreenCoroutine : suspend (PointerInputScope) -> Unit {

    /**
     * Returns at once and never enters awaitPointerEventScope.
     */
    override suspend fun invoke(scope: PointerInputScope) {
    }
}
