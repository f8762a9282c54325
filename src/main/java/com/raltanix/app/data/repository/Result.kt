/*
 * Models an outcome as either data or a numeric error code with a message.
 */
package com.raltanix.app.data.repository

// ============================================================
// 统一 Result 封装
// ============================================================
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    /**
     * Typed as Result<Nothing>, so through out T one Error fits any Result<T>.
     */
    data class Error(val code: Int, val message: String) : Result<Nothing>()
}
