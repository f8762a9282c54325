/*
 * Runs the captured delete callback and returns true to report it handled.
 */
package com.raltanix.app.presentation.screen.trade

class DeleteConfirmAction2(
    private val onDelete: Function0<Unit>
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        this.onDelete.invoke()
        return true
    }
}
