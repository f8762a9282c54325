/*
 * Click callback that just forwards to the onTakePhoto function it was built with.
 */
package com.raltanix.app.presentation.screen.specimen

internal class TakePhotoClickAction(private val onTakePhoto: () -> Unit) : Function0<Unit> {
    override fun invoke() { onTakePhoto() }
}
