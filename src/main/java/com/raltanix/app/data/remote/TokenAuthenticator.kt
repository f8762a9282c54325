package com.raltanix.app.data.remote

import app.image.AuthExpiryNotifier
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 once: refreshes the rejected token of its owner and retries the request with the
 * new one. When no refresh is possible the session of that token ends.
 */
class TokenAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        if (response.priorResponse != null || ApiClient.isAuthFlowRequest(request) || ApiClient.isPublicRequest(request)) return null
        val rejected = request.header("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
        val owner = TokenClaimsParser.parse(rejected)?.ownerId ?: return null
        val current = AuthManager.getTokenForOwner(owner)
        val token = when {
            current != null && current != rejected -> current
            else -> ApiClient.refreshTokenBlocking(owner, rejected)
        }
        if (token == null) {
            if (AuthManager.clearAuthIfToken(rejected)) AuthExpiryNotifier.notifyExpired()
            return null
        }
        return request.newBuilder().header("Authorization", "Bearer $token").build()
    }
}
