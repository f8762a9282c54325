package com.raltanix.app.data.remote

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlin.math.min
import okhttp3.E_2
import okhttp3.u_2

/** OkHttp interceptors; [kind] selects auth, retry, cache header or long timeout handling. */
class ApiInterceptor(
    val kind: Int,
) : u_2 {

    override fun a(chain: v2.f_2): E_2 {
        return when (kind) {
            0 -> {
            val request = chain.e
            // A request tagged with X-Session-Owner uses that owner's token. If that owner has no
            // token, the request fails instead of going out under the current account.
            val ownerId = request.c.b("X-Session-Owner")?.toIntOrNull()
            val token = if (ownerId == null) {
                AuthManager.token
            } else {
                AuthManager.getTokenForOwner(ownerId)
            }
            if (ownerId != null && token.isNullOrBlank()) {
                throw IOException("账号已切换，原账号上传保留在本机")
            }
            val hasAuthorization = request.c.b("Authorization")?.isNotBlank() == true
            val ctx = ApiClient.appContext
            // An existing Authorization header and public requests are sent unchanged.
            val upstream = if (!hasAuthorization && !token.isNullOrBlank() && !ApiClient.isPublicRequest(request)) {
                request.b()
                    .apply { c("Authorization", "Bearer $token") }
                    .a()
            } else {
                request
            }
            val response = chain.c(upstream)
            // 401s from public endpoints and from logout itself are returned as normal responses.
            if (response.n == 401 && !ApiClient.isPublicRequest(upstream) && !upstream.a.b().endsWith("/api/auth/logout")) {
                if (ApiClient.isAuthFlowRequest(upstream)) {
                    response.close()
                    throw SessionExpiredException()
                }
                // The token is whatever follows the 7-character "Bearer " prefix, matched
                // case-insensitively.
                val requestToken = response.c.c
                    .b("Authorization")
                    ?.trim()
                    ?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }
                    ?.substring(7)
                    ?.trim()
                    ?.takeIf { it.isNotBlank() }
                val requestTokenOwnerId = requestToken?.let { TokenClaimsParser.parse(it)?.ownerId }
                // The body is closed before throwing so the connection is released.
                response.close()
                // Expiry is raised only when the rejected token has an owner id and
                // clearAuthIfToken returns true. Every other 401 becomes SessionChangedException.
                if (requestToken != null && requestTokenOwnerId != null && AuthManager.clearAuthIfToken(requestToken)) {
                    R1.d_2.a()
                    throw SessionExpiredException()
                } else {
                    throw SessionChangedException()
                }
            }
            response
        }
            1 -> {
            val original = chain.e
            var attempt = 0
            var lastFailure: IOException? = null
            var request = original
            while (attempt < 3) {
                if (chain.a.z) {
                    throw IOException("Call canceled")
                }
                try {
                    val response = chain.c(request)
                    return response
                } catch (error: IOException) {
                    lastFailure = error
                    attempt++
                    val canRetry = request.b.equals("GET", ignoreCase = true) &&
                        !chain.a.z &&
                        attempt < 3 &&
                        (error is SocketTimeoutException || error is ConnectException)
                    if (!canRetry) {
                        throw error
                    }
                    // Backoff grows linearly: 400 ms after the first failure and 800 ms after the
                    // second.
                    var waitMs = 400L * attempt
                    while (waitMs > 0L) {
                        if (chain.a.z) {
                            throw IOException("Call canceled", error)
                        }
                        // Sleeping in 100 ms slices lets a cancelled call stop waiting within
                        // about 100 ms.
                        val slice = min(100L, waitMs)
                        try {
                            Thread.sleep(slice)
                        } catch (interrupted: InterruptedException) {
                            // The interrupt flag is restored before the interruption is reported
                            // as an IOException.
                            Thread.currentThread().interrupt()
                            throw IOException("Retry interrupted", interrupted)
                        }
                        waitMs -= slice
                    }
                    if (chain.a.z) {
                        throw IOException("Call canceled", error)
                    }
                    request = request.b().a()
                }
            }
            throw lastFailure ?: IOException("Request failed")
        }
            2 -> {
            val request = chain.e
            // A Cache-Control header set by the caller is never replaced.
            if (request.c.b("Cache-Control")?.isNotBlank() == true) {
                chain.c(request)
            } else {
                val hasAuth = request.c.b("Authorization")?.isNotBlank() == true
                // Authenticated requests are marked no-store. Anonymous GETs may be cached for 30
                // seconds, and other methods are left unchanged.
                val cacheAware = if (hasAuth) {
                    request.b()
                        .apply { c("Cache-Control", "no-cache, no-store, must-revalidate") }
                        .a()
                } else {
                    val isGet = request.b.equals("GET", ignoreCase = true)
                    if (isGet) {
                        request.b()
                            .apply { c("Cache-Control", "public, max-age=30") }
                            .a()
                    } else {
                        request
                    }
                }
                chain.c(cacheAware)
            }
        }
            else -> {
            val request = chain.e
            val path = request.a.b()
            // Only export, upload, image and avatar paths get the adjusted timeouts; all others
            // keep the chain defaults.
            val needsLongTimeout = path.contains("/export/") ||
                path.startsWith("/api/upload/") ||
                path.endsWith("/images") ||
                path.endsWith("/avatar")
            if (!needsLongTimeout) {
                chain.c(request)
            } else {
                val sec = TimeUnit.MILLISECONDS
                val tuned = chain.d(sec).e(sec)
                tuned.c(request)
            }
        }
        }
    }
}
