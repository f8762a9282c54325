/*
 * Default measurement ID supplier that returns a new random UUID string on each call.
 */
package com.raltanix.app.data.location

import java.util.UUID

internal object RandomUuidSupplier : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
