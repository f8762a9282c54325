/*
 * Runs a discard step for an export document and decides what happens if that step itself throws.
 */
package com.raltanix.app.presentation.component

import com.raltanix.app.data.location.LocationUtils.addSuppressedIfDistinct
import kotlin.jvm.internal.Ref

internal inline fun writeExportFileCoroutine(
    discardDocument: () -> Unit,
    failure: Ref.ObjectRef<Throwable?>
) {
    try {
        discardDocument()
    } catch (closeError: Exception) {
        // 已有主错误时把此错误附加为被抑制异常，否则直接抛出
        val primaryFailure = failure.element
        // If an earlier failure is recorded, the discard error goes to addSuppressedIfDistinct and
        // is not thrown. Otherwise it is rethrown. Only Exceptions are caught.
        if (primaryFailure != null) {
            primaryFailure.addSuppressedIfDistinct(closeError)
        } else {
            throw closeError
        }
    }
}
