/*
 * Turns exceptions into user-facing Chinese messages. An HttpException goes through
 * resolveErrorMessage, which prefers the server's message field over a status-code default.
 * parseSessionToken separately parses colon-separated tokens.
 */
package com.raltanix.app.data.remote

import com.google.gson.JsonParser
import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * 统一 API 错误解析 — toUserMessage 扩展函数
 */
object ApiErrors {
/**
 * Calling errorBody().string() consumes the body, so it can be read only once.
 */
fun toUserMessage(e: Exception): String = when (e) {
    is SessionExpiredException -> "登录已过期，请重新登录"
    is SessionChangedException -> e.message ?: ""
    is SocketTimeoutException -> "网络连接超时，请检查网络后重试"
    is UnknownHostException -> ""
    is ConnectException -> ""
    is SSLException -> ""
    is HttpException -> resolveErrorMessage(e.code(), e.response()?.errorBody()?.string())
    is ClassCastException, is IllegalStateException -> "数据处理异常，请重启应用后重试"
    is JsonParseException -> ""
    else -> "操作失败，请稍后重试"
}

/**
 * Accepts 4 or 6 fields with userId > 0, packId ≥ 0 and issuedAt ≥ packId, so "7:100:200:x" gives
 * SessionToken(7, 100, 200). The remaining fields are checked but not kept.
 */
fun parseSessionToken(token: String): SessionToken? {
    val parts = token.split(':')
    if (parts.size != 4 && parts.size != 6) return null
    val userId = parts[0].toIntOrNull()?.takeIf { it > 0 } ?: return null
    val packId = parts[1].toLongOrNull()?.takeIf { it >= 0 } ?: return null
    val issuedAt = parts[2].toLongOrNull()?.takeIf { it >= packId } ?: return null
    if (parts.size == 4) {
        if (parts[3].isBlank()) return null
    } else {
        if (parts[3].toIntOrNull() == null || parts[4].isBlank() || parts[5].isBlank()) return null
    }
    return SessionToken(
        userId,
        packId,
        issuedAt,
    )
}

/**
 * Unknown codes return the number itself, so 418 gives "418".
 */
fun resolveErrorMessage(code: Int, body: String?): String {
    // 优先从服务器响应体解析业务错误消息
    if (!body.isNullOrBlank()) {
        try {
            // Non-object JSON or a non-string message throws and is swallowed, and the code falls
            // back to the status code.
            val obj = JsonParser.parseString(body).asJsonObject
            // 仅使用服务端返回的 message 字段
            val message = obj.get("message")?.asString
            if (!message.isNullOrBlank()) return message
        } catch (e: Exception) {}
    }

    // 按 HTTP 状态码给通用提示
    return when (code) {
        400 -> "请求参数有误，请检查后重试"
        401 -> "登录已过期，请重新登录"
        403 -> "没有操作权限"
        404 -> "请求的资源不存在"
        409 -> ""
        429 -> "操作太频繁，请稍后再试"
        500 -> ""
        502 -> "服务器维护中，请稍后重试"
        503 -> "服务暂时不可用，请稍后重试"
        else -> "$code"
    }
}
}
