/*
 * Outcome of an upload run: idle, success with uploaded and failed counts, or an error message.
 */
package com.raltanix.app.data.local

sealed class UploadResult {
    object Idle : UploadResult()
    data class Success(val uploaded: Int, val failed: Int) : UploadResult()
    data class Error(val message: String) : UploadResult()
}
