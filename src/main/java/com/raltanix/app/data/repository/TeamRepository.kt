/*
 * Turns team-membership network calls (removing, approving and rejecting members, listing,
 * accepting and declining invites, inviting and joining) into Result values, so callers never
 * handle Retrofit responses or ordinary exceptions. Each public suspend method calls one
 * ApiService endpoint and maps the outcome the same way. An HTTP success whose body has success ==
 * true becomes Result.Success. Any other HTTP success becomes Result.Error with the HTTP code and
 * the server message or a fallback. A non-2xx response gets its message from ApiErrors and
 * triggers a forced logout on 401, and a thrown exception becomes Result.Error(-1). The private
 * helpers at the end hold these shared mappings, and the only state is the apiService reference.
 */
package com.raltanix.app.data.repository

import app.image.AuthExpiryNotifier
import com.raltanix.app.data.location.LocationUtils
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.data.remote.ApiService
import com.raltanix.app.data.remote.AuthManager
import logging.Logger
import app.model.InviteMemberRequest
import app.model.SimpleResponse
import app.model.TeamInviteItem

/**
 * Holds no mutable state, so one instance can serve concurrent coroutines as far as this class is
 * concerned.
 */
class TeamRepository {

    /**
     * Fetched once when the repository is constructed, and every call below goes through this same
     * service.
     */
    val apiService: ApiService = ApiClient.getApiService()

    suspend fun removeMember(teamId: Int, membershipId: Int): Result<Unit> {
        Logger.d("TeamRepo.removeMember: teamId=%d, membershipId=%d", teamId, membershipId)
        return try {
            val response = apiService.removeMember(teamId, membershipId)
            // A 2xx status alone is not enough, because the body's success flag must also be true.
            if (response.raw().isSuccessful) {
                val body = response.body()
                // A null body or a null or false success flag falls through to an error that
                // carries the 2xx code, for example Error(200, server message or fallback).
                if (body?.success == true) {
                    Result.Success(Unit)
                } else {
                    Result.Error(response.raw().code, body?.message ?: "移除成员失败")
                }
            } else {
                // The error body is read once into a string before anything else uses it, since an
                // OkHttp response body stream can only be consumed once.
                val errorBody = response.errorBody()?.string() ?: ""
                val msg = ApiErrors.resolveErrorMessage(response.raw().code, errorBody)
                // Runs after the message is resolved, so a 401 still returns Error(401, msg) to
                // the caller while auth is cleared.
                checkUnauthorized(response.raw().code, "removeMember")
                Result.Error(response.raw().code, msg)
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptionResult("removeMember membershipId=$membershipId", e)
        }
    }

    /**
     * Uses the same mapping as removeMember, and it also logs on success.
     */
    suspend fun approveMember(teamId: Int, membershipId: Int): Result<Unit> {
        Logger.d("TeamRepo.approveMember: teamId=%d, membershipId=%d", teamId, membershipId)
        return try {
            val response = apiService.approveMember(teamId, membershipId)
            if (response.raw().isSuccessful) {
                val body = response.body()
                if (body?.success == true) {
                    Logger.d("TeamRepo.approveMember: 成功")
                    Result.Success(Unit)
                } else {
                    Result.Error(response.raw().code, body?.message ?: "审批失败")
                }
            } else {
                val errorBody = response.errorBody()?.string() ?: ""
                val msg = ApiErrors.resolveErrorMessage(response.raw().code, errorBody)
                checkUnauthorized(response.raw().code, "approveMember")
                Result.Error(response.raw().code, msg)
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptionResult("approveMember membershipId=$membershipId", e)
        }
    }

    suspend fun rejectMember(teamId: Int, membershipId: Int): Result<Unit> {
        Logger.d("TeamRepo.rejectMember: teamId=%d, membershipId=%d", teamId, membershipId)
        return try {
            val response = apiService.rejectMember(teamId, membershipId)
            if (response.raw().isSuccessful) {
                val body = response.body()
                if (body?.success == true) {
                    Logger.d("TeamRepo.rejectMember: 成功")
                    Result.Success(Unit)
                } else {
                    Result.Error(response.raw().code, body?.message ?: "拒绝失败")
                }
            } else {
                val errorBody = response.errorBody()?.string() ?: ""
                val msg = ApiErrors.resolveErrorMessage(response.raw().code, errorBody)
                checkUnauthorized(response.raw().code, "rejectMember")
                Result.Error(response.raw().code, msg)
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptionResult("rejectMember membershipId=$membershipId", e)
        }
    }

    /**
     * Non-2xx responses go through errorFromResponse, which logs 401s under this method's name.
     */
    suspend fun getMyInvites(): Result<List<TeamInviteItem>> {
        return try {
            val response = apiService.getMyInvites()
            if (response.raw().isSuccessful) {
                val body = response.body()
                // Success also requires a non-null data payload, and a null items list inside it
                // becomes an empty list rather than an error.
                if (body?.success == true && body.data != null) {
                    Result.Success(body.data.items ?: emptyList())
                } else {
                    Result.Error(response.raw().code, body?.message ?: "获取邀请列表失败")
                }
            } else {
                errorFromResponse(response)
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptionResult("getMyInvites", e)
        }
    }

    /**
     * Delegates status and body mapping to handleSimpleResponse, so only exceptions are handled
     * here.
     */
    suspend fun acceptTeamInvite(inviteId: Int): Result<Unit> {
        return try {
            val response = apiService.acceptTeamInvite(inviteId)
            handleSimpleResponse(response, "接受邀请")
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptionResult("acceptTeamInvite inviteId=$inviteId", e)
        }
    }

    suspend fun declineTeamInvite(inviteId: Int): Result<Unit> {
        return try {
            val response = apiService.declineTeamInvite(inviteId)
            handleSimpleResponse(response, "拒绝邀请")
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptionResult("declineTeamInvite inviteId=$inviteId", e)
        }
    }

    /**
     * Both inputs are trimmed, and when both are null the value is empty and only the non-phone
     * branch can be taken.
     */
    suspend fun inviteMember(teamId: Int, username: String?, phone: String?): Result<Unit> {
        // A given phone number takes precedence over the username and must pass validation
        val inputValue = phone?.trim() ?: username?.trim() ?: ""
        return if (phone != null) {
            // A non-null validation message short-circuits with Error(400, message) and makes no
            // network call.
            val phoneError = LocationUtils.validatePhoneNumber(inputValue)
            if (phoneError != null) {
                Result.Error(400, phoneError)
            } else {
                val request = InviteMemberRequest(phone = inputValue)
                try {
                    val response = apiService.inviteTeamMember(teamId, request)
                    val body = response.body()
                    // Read even on success, when it falls back to an empty string, and unused in
                    // that case.
                    val errorBody = response.errorBody()?.string() ?: ""

                    if (response.raw().isSuccessful) {
                        if (body?.success == true) {
                            Result.Success(Unit)
                        } else {
                            Result.Error(response.raw().code, body?.message ?: "邀请失败")
                        }
                    } else {
                        val errorMessage = ApiErrors.resolveErrorMessage(response.code(), errorBody)
                        checkUnauthorized(response.raw().code, "inviteMember")
                        Result.Error(response.code(), errorMessage)
                    }
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    exceptionResult("inviteMember teamId=$teamId", e)
                }
            }
        } else {
            val request = InviteMemberRequest(phone = inputValue)
            try {
                val response = apiService.inviteTeamMember(teamId, request)
                val body = response.body()
                val errorBody = response.errorBody()?.string() ?: ""

                if (response.raw().isSuccessful) {
                    if (body?.success == true) {
                        Result.Success(Unit)
                    } else {
                        Result.Error(response.raw().code, body?.message ?: "邀请失败")
                    }
                } else {
                    val errorMessage = ApiErrors.resolveErrorMessage(response.code(), errorBody)
                    checkUnauthorized(response.raw().code, "inviteMember")
                    Result.Error(response.code(), errorMessage)
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                exceptionResult("inviteMember teamId=$teamId", e)
            }
        }
    }

    /**
     * The exception log context carries no teamId, unlike the other methods.
     */
    suspend fun joinTeam(teamId: Int): Result<Unit> {
        return try {
            val response = apiService.joinTeam(teamId)
            handleSimpleResponse(response, "加入团队")
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptionResult("joinTeam", e)
        }
    }

    /**
     * Only status 401 acts here. It logs, calls AuthManager.clearAuth and then
     * AuthExpiryNotifier.notifyExpired, and every other code is ignored.
     */
    private fun checkUnauthorized(code: Int, context: String) {
        if (code == 401) {
            Logger.e("TeamRepo: $context 返回$code，强制登出")
            AuthManager.clearAuth()
            AuthExpiryNotifier.notifyExpired()
        }
    }

    /**
     * -1 marks a failure with no HTTP status, and the message embeds e.message, which a string
     * template prints as "null" when absent.
     */
    private fun exceptionResult(context: String, e: Exception): Result.Error {
        Logger.error(e, "TeamRepo: $context 异常")
        return Result.Error(-1, "网络错误：${e.message}")
    }

    /**
     * Accepts any response type because only the status and error body are used, and its 401 log
     * context is fixed to getMyInvites.
     */
    private fun errorFromResponse(response: retrofit2.Response<*>): Result.Error {
        val errorBody = response.errorBody()?.string() ?: ""
        checkUnauthorized(response.raw().code, "getMyInvites")
        return Result.Error(response.raw().code, ApiErrors.resolveErrorMessage(response.raw().code, errorBody))
    }

    /**
     * Shared by the accept, decline and join calls, and the fallback message is actionName
     * followed by the failure suffix.
     */
    private fun handleSimpleResponse(
        response: retrofit2.Response<SimpleResponse>,
        actionName: String
    ): Result<Unit> {
        val body = response.body()
        // Reading body() before the status check is harmless, because it is null for non-2xx
        // responses and only used in the success branch.
        return if (response.raw().isSuccessful) {
            if (body?.success == true) {
                Result.Success(Unit)
            } else {
                Result.Error(response.raw().code, body?.message ?: "${actionName}失败")
            }
        } else {
            val errorBody = response.errorBody()?.string() ?: ""
            val msg = ApiErrors.resolveErrorMessage(response.raw().code, errorBody)
            checkUnauthorized(response.raw().code, actionName)
            Result.Error(response.raw().code, msg)
        }
    }
}
