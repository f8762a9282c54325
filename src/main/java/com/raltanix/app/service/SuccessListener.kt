/*
 * Forwards a Play services task's success result unchanged to the given callback.
 */
package com.raltanix.app.service

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListener(
    val onResult: (Any?) -> Unit,
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        onResult(result)
    }
}
