/*
 * Provides four OkHttp interceptors chosen by kind. Kind 0 attaches a bearer token and turns 401
 * responses into session exceptions. Kind 1 retries GET requests after timeout or connect
 * failures. Kind 2 fills in a default Cache-Control header, and any other kind extends the
 * timeouts for upload and export paths. Every branch either returns the response from
 * chain.proceed or throws. Only branch 0 touches shared state: it reads tokens from AuthManager
 * and may clear them on a 401.
 */
package com.raltanix.app.data.remote

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlin.math.min
import app.image.AuthExpiryNotifier
import okhttp3.Interceptor
import okhttp3.Response

/** OkHttp interceptors; [kind] selects auth, retry, cache header or long timeout handling. */
class ApiInterceptor(
    val kind: Int,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return when (kind) {
            0 -> {
            val request = chain.request()
            // A numeric X-Session-Owner header ties the request to that owner's token; a missing
            // or non-numeric header uses the current AuthManager.token.
            val ownerId = request.header("X-Session-Owner")?.toIntOrNull()
            val token = if (ownerId == null) {
                AuthManager.token
            } else {
                AuthManager.getTokenForOwner(ownerId)
            }
            // An owner-bound request whose owner has no token fails here instead of going out
            // unauthenticated.
            if (ownerId != null && token.isNullOrBlank()) {
                throw IOException("账号已切换，原账号上传保留在本机")
            }
            val hasAuthorization = request.header("Authorization")?.isNotBlank() == true
            val ctx = ApiClient.appContext
            // The token is added only when the caller set no Authorization header and ApiClient
            // does not class the request as public.
            val upstream = if (!hasAuthorization && !token.isNullOrBlank() && !ApiClient.isPublicRequest(request)) {
                request.newBuilder()
                    .apply { header("Authorization", "Bearer $token") }
                    .build()
            } else {
                request
            }
            val response = chain.proceed(upstream)
            // Public requests and logout calls are excluded, so a 401 on logout never triggers
            // session handling.
            if (response.code == 401 && !ApiClient.isPublicRequest(upstream) && !upstream.url.encodedPath.endsWith("/api/auth/logout")) {
                // Auth-flow requests fail with SessionExpiredException at once, without clearing
                // the stored token.
                if (ApiClient.isAuthFlowRequest(upstream)) {
                    response.close()
                    throw SessionExpiredException()
                }
                // The token is read from the request that was actually sent; for example, "Bearer
                // abc " yields "abc" once the seven-character prefix is dropped and the rest is
                // trimmed.
                val requestToken = response.request
                    .header("Authorization")
                    ?.trim()
                    ?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }
                    ?.substring(7)
                    ?.trim()
                    ?.takeIf { it.isNotBlank() }
                val requestTokenOwnerId = requestToken?.let { TokenClaimsParser.parse(it)?.ownerId }
                // The response is closed before either exception is thrown, so its connection is
                // released.
                response.close()
                // Auth is cleared and expiry is signalled only when the sent token carries a
                // parsable owner and clearAuthIfToken returns true; every other 401, including one
                // with no bearer token, throws SessionChangedException.
                if (requestToken != null && requestTokenOwnerId != null && AuthManager.clearAuthIfToken(requestToken)) {
                    AuthExpiryNotifier.notifyExpired()
                    throw SessionExpiredException()
                } else {
                    throw SessionChangedException()
                }
            }
            response
        }
            1 -> {
            val original = chain.request()
            var attempt = 0
            var lastFailure: IOException? = null
            var request = original
            // At most three attempts are made, and each one either returns a response or throws.
            while (attempt < 3) {
                if (chain.call().isCanceled()) {
                    throw IOException("Call canceled")
                }
                try {
                    val response = chain.proceed(request)
                    return response
                } catch (error: IOException) {
                    lastFailure = error
                    attempt++
                    val canRetry = request.method.equals("GET", ignoreCase = true) &&
                        !chain.call().isCanceled() &&
                        attempt < 3 &&
                        (error is SocketTimeoutException || error is ConnectException)
                    // Anything other than a GET that hit a socket timeout or connect failure is
                    // rethrown unchanged; for example, a POST that times out is never retried.
                    if (!canRetry) {
                        throw error
                    }
                    // The back-off is linear: 400 ms after the first failure and 800 ms after the
                    // second, while a third failure is rethrown because attempt reaches 3.
                    var waitMs = 400L * attempt
                    while (waitMs > 0L) {
                        if (chain.call().isCanceled()) {
                            throw IOException("Call canceled", error)
                        }
                        // Sleeping in slices of at most 100 ms means a cancellation is noticed
                        // within about one slice.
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
                    if (chain.call().isCanceled()) {
                        throw IOException("Call canceled", error)
                    }
                    // Each retry sends a fresh copy of the same request.
                    request = request.newBuilder().build()
                }
            }
            throw lastFailure ?: IOException("Request failed")
        }
            2 -> {
            val request = chain.request()
            // An explicit Cache-Control header from the caller is passed through untouched.
            if (request.header("Cache-Control")?.isNotBlank() == true) {
                chain.proceed(request)
            } else {
                val hasAuth = request.header("Authorization")?.isNotBlank() == true
                // Authenticated requests are marked no-store so per-user responses are not cached,
                // unauthenticated GETs may be cached for 30 seconds, and other methods are left as
                // they are.
                val cacheAware = if (hasAuth) {
                    request.newBuilder()
                        .apply { header("Cache-Control", "no-cache, no-store, must-revalidate") }
                        .build()
                } else {
                    val isGet = request.method.equals("GET", ignoreCase = true)
                    if (isGet) {
                        request.newBuilder()
                            .apply { header("Cache-Control", "public, max-age=30") }
                            .build()
                    } else {
                        request
                    }
                }
                chain.proceed(cacheAware)
            }
        }
            else -> {
            val request = chain.request()
            val path = request.url.encodedPath
            // Export paths, upload paths and paths ending in /images or /avatar get the longer
            // timeouts; for example, "/api/users/5/avatar" matches.
            val needsLongTimeout = path.contains("/export/") ||
                path.startsWith("/api/upload/") ||
                path.endsWith("/images") ||
                path.endsWith("/avatar")
            if (!needsLongTimeout) {
                chain.proceed(request)
            } else {
                val sec = TimeUnit.MILLISECONDS
                // Read and write timeouts become 120 000 ms, which is two minutes, and apply only
                // to this proceed call.
                val tuned = chain.withReadTimeout(120_000, sec).withWriteTimeout(120_000, sec)
                tuned.proceed(request)
            }
        }
        }
    }
}
