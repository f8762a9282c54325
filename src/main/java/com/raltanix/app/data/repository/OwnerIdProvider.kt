/*
 * Returns the signed-in user's id, or null when no user is set.
 */
package com.raltanix.app.data.repository

import com.raltanix.app.data.remote.AuthManager

internal object OwnerIdProvider : () -> Int? {
    override fun invoke(): Int? = AuthManager.user?.id
}
