/*
 * Keeps one signed-in session for the whole process, and lets it change only for the right owner
 * or the expected token. init must run before any save: each save writes the SecurePrefs store
 * first and returns false while it is null. Memory, meaning the token field and userState, changes
 * only after the store has accepted the write. The same store also holds the collector name, the
 * code prefix and the last number per prefix that drive specimen codes.
 */
package com.raltanix.app.data.remote

import android.content.Context
import app.model.LoginRequest
import app.model.User
import app.model.UserAddress
import app.security.SecurePrefs
import com.google.gson.Gson
import com.raltanix.app.presentation.screen.auth.FetchCurrentUser
import com.raltanix.app.presentation.screen.auth.LoginUserResolver
import com.raltanix.app.presentation.screen.auth.SaveSessionAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in session: token and user, kept in memory and in encrypted preferences.
 * Tokens belong to the user they were issued for; a token is handed out only for that owner.
 */
object AuthManager {
    private val gson = Gson()
    private var prefs: SecurePrefs? = null
    private val userState = MutableStateFlow<User?>(null)

    /**
     * Volatile because it is read without the lock, for example by getTokenForOwner from the
     * network authenticator.
     */
    @Volatile
    var token: String? = null
        @JvmName("tokenValue") get
        private set

    val currentUserFlow: StateFlow<User?> get() = userState

    val user: User?
        @JvmName("userValue") get() = userState.value

    /**
     * Falls back in order: the saved collector name, the user's collector field, the user's name,
     * then an empty string.
     */
    val collectorName: String
        get() = prefs?.getString("collector_name") ?: user?.collector ?: user?.name.orEmpty()

    fun init(context: Context) {
        val store = SecurePrefs(context, "auth_session", "auth_session_key")
        prefs = store
        // Token and user are restored only as a pair: an unparsable user drops the token, and no
        // token drops the user.
        val savedUser = store.getString("user")?.let { runCatching { gson.fromJson(it, User::class.java) }.getOrNull() }
        token = store.getString("token")?.takeIf { savedUser != null }
        userState.value = savedUser.takeIf { token != null }
    }

    fun getUser(): User? = user

    fun getToken(): String? = token

    fun isAuthenticated(): Boolean = !token.isNullOrBlank() && user != null

    /**
     * Null when the signed-in user is not ownerId, so a token is never handed out for another
     * account.
     */
    fun getTokenForOwner(ownerId: Int): String? = token?.takeIf { user?.id == ownerId }

    @Synchronized
    fun saveAuthenticatedSession(token: String, user: User): Boolean {
        if (token.isBlank()) return false
        val store = prefs ?: return false
        // Both values must be persisted before memory changes; a failed write leaves the in-memory
        // session as it was.
        if (!store.putString("token", token) || !store.putString("user", gson.toJson(user))) return false
        this.token = token
        userState.value = user
        return true
    }

    /** Replaces the token only while [expectedToken] of [owner] is still the current one. */
    @Synchronized
    fun saveRefreshedToken(expectedToken: String, owner: Int, newToken: String): Boolean {
        // Compare-and-set: a refresh that raced with logout, a new login or another refresh leaves
        // the session unchanged.
        if (token != expectedToken || user?.id != owner) return false
        if (prefs?.putString("token", newToken) != true) return false
        token = newToken
        return true
    }

    @Synchronized
    fun saveUser(user: User): Boolean {
        // Only updates the same account; a user with another id is refused, even though a session
        // exists.
        if (this.user?.id != user.id || prefs?.putString("user", gson.toJson(user)) != true) return false
        userState.value = user
        return true
    }

    @Synchronized
    fun clearAuth() {
        prefs?.removeAll(listOf("token", "user"))
        token = null
        userState.value = null
    }

    /** Clears the session only if [rejected] is still its token; true when it was. */
    @Synchronized
    fun clearAuthIfToken(rejected: String): Boolean {
        if (token != rejected) return false
        clearAuth()
        return true
    }

    fun discardIncompleteSession() = clearAuth()

    /** Logs in with phone or username; throws with the server's message when refused. */
    suspend fun login(context: Context, phone: String, password: String) {
        if (prefs == null) init(context)
        val response = ApiClient.apiService.login(LoginRequest(phone, password))
        val body = if (response.isSuccessful) response.body() else null
        val loginToken = body?.data?.token
        val loginUser = body?.data?.user
        // Any missing piece counts as a refusal; the server's message is preferred over the one
        // built from the HTTP code and error body.
        if (body?.success != true || loginToken.isNullOrBlank() || loginUser == null) {
            throw IllegalStateException(
                body?.message ?: ApiErrors.resolveErrorMessage(response.code(), response.errorBody()?.string()),
            )
        }
        if (!saveAuthenticatedSession(loginToken, loginUser)) throw IllegalStateException("登录状态保存失败")
        LoginUserResolver.resolveUserAfterLogin(
            loginUser,
            FetchCurrentUser(),
            SaveSessionAction(loginToken),
        ) ?: throw IllegalStateException("登录状态保存失败")
    }

    /** Ends the session on the server, then here, whatever the server answers. */
    suspend fun logout() {
        // Without a token nothing is sent; clearing by the captured token keeps a session that was
        // started while the request ran.
        val current = token ?: return
        try {
            ApiClient.apiService.logout("Bearer $current")
        } finally {
            clearAuthIfToken(current)
        }
    }

    /** Reads the current user from the server and keeps it when it is still the signed-in one. */
    suspend fun refreshUser(): User? {
        val fresh = ApiClient.apiService.getCurrentUser().body()?.data ?: return null
        return fresh.takeIf { saveUser(it) }
    }

    fun updateAvatar(url: String) {
        user?.let { saveUser(it.copy(avatar = url)) }
    }

    fun updateShippingInfo(
        receiverName: String,
        receiverPhone: String,
        receiverProvince: String,
        receiverCity: String,
        receiverDistrict: String,
        receiverAddress: String,
    ) {
        val current = user ?: return
        saveUser(current.copy(address = UserAddress(receiverProvince, receiverCity, receiverDistrict, receiverAddress, receiverName, receiverPhone)))
    }

    fun saveCodePrefix(prefix: String) {
        prefs?.putString("code_prefix", prefix)
    }

    fun saveCollectorName(name: String) {
        prefs?.putString("collector_name", name)
    }

    private fun codePrefix(): String = prefs?.getString("code_prefix") ?: user?.codePrefix.orEmpty()

    /** The next code after the last saved one with the current prefix. */
    fun generateSpecimenCode(): String {
        val prefix = codePrefix()
        // With prefix "AB" and "41" stored this gives formatCode(42, "AB"); a missing or
        // non-numeric value counts as 0 and gives 1. Nothing is stored here, so repeated calls
        // return the same code.
        val last = prefs?.getString("last_code_$prefix")?.toIntOrNull() ?: 0
        return formatCode(last + 1, prefix)
    }

    fun recordSavedSpecimenCode(code: String) {
        val parsed = parseSpecimenCode(code) ?: return
        val last = prefs?.getString("last_code_${parsed.prefix}")?.toIntOrNull() ?: 0
        // The counter only rises: with 41 stored, saving number 40 keeps 41 and saving 45 stores
        // 45; unparsable codes are ignored.
        if (parsed.number > last) prefs?.putString("last_code_${parsed.prefix}", parsed.number.toString())
    }
}
