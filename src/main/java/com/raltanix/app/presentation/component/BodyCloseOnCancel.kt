/*
 * Suspends until cancelled, then closes the response body and rethrows, so the cancellation still
 * ends the coroutine.
 */
package com.raltanix.app.presentation.component

import kotlinx.coroutines.awaitCancellation
import okhttp3.ResponseBody

internal class BodyCloseOnCancel(private val body: ResponseBody) {
    suspend operator fun invoke() {
        try {
            awaitCancellation()
        } catch (error: Throwable) {
            body.close()
            throw error
        }
    }
}
