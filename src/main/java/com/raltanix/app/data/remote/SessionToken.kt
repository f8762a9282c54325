package com.raltanix.app.data.remote

/** The claims a session token carries: "userId:packId:issuedAt:secret" (see parseSessionToken). */
data class SessionToken(
    val ownerId: Int,
    val packId: Long,
    val issuedAt: Long,
)

/** Reads the owner of a session token without asking the server. */
object TokenClaimsParser {
    fun parse(token: String): SessionToken? = ApiErrors.parseSessionToken(token)
}
