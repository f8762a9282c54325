package com.raltanix.app.service

import G1.g_2

/**
 * Forwards the success result unchanged to onResult.
 */
class SuccessListener(
    val onResult: (Any?) -> Unit,
) : g_2<Any?> {
    override fun a(result: Any?) {
        onResult(result)
    }
}
