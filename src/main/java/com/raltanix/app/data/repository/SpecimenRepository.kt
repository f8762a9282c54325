/*
 * Fetches one page of a team's specimens with caching disabled and returns a kotlin.Result. A 2xx
 * response with success true and non-null data becomes a PaginatedResult built by buildPagination.
 * Every other outcome becomes a failure, and a 401 also clears authentication. Cancellation is
 * rethrown, not wrapped.
 */
package com.raltanix.app.data.repository

import app.image.AuthExpiryNotifier
import app.model.Pagination
import app.model.Specimen
import app.model.SpecimenListData
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.data.remote.AuthManager
import logging.Logger
import java.util.concurrent.CancellationException
import kotlin.Result

/**
 * 标本仓库
 */
class SpecimenRepository {

    private val api = ApiClient.getApiService()

    /**
     * Result here is kotlin.Result through the import, not this package's sealed Result.
     */
    suspend fun getTeamSpecimensForceRefresh(
        teamId: Int,
        page: Int = 1,
        pageSize: Int = 60,
        searchText: String? = null
    ): Result<PaginatedResult<Specimen>> {
        return try {
            val response = api.getTeamSpecimensWithCacheControl(
                teamId = teamId,
                page = page,
                pageSize = pageSize,
                search = searchText,
                cacheControl = "no-cache, no-store, must-revalidate"
            )
            if (response.raw().isSuccessful) {
                val body = response.body()
                val data = body?.data
                if (body?.success == true && data != null) {
                    // Null items become an empty list, so a successful page can be empty.
                    val items = data.items ?: emptyList()
                    val pagination = buildPagination(data, page, pageSize)
                    Result.success(PaginatedResult(items, pagination))
                } else {
                    // A 2xx response whose success is not true or whose data is null fails with
                    // the server message or a default text.
                    Result.failure(Exception(body?.message ?: "获取团队标本失败"))
                }
            } else {
                // Non-2xx statuses fail through makeHttpException, which also receives the error
                // body as text.
                Result.failure(makeHttpException(response.code(), response.errorBody()?.string()))
            }
        } catch (e: CancellationException) {
            throw e // 协程取消必须向上传播
        } catch (e: Exception) {
            Logger.e(e, "getTeamSpecimensForceRefresh failed")
            Result.failure(e)
        }
    }

    companion object {
        /** 401 时清除鉴权并发出登录失效通知；返回带错误文案的异常。 */
        fun makeHttpException(code: Int, body: String?): Exception {
            // Only a 401 clears auth and sends the expiry notice; other codes just build the
            // message.
            if (code == 401) {
                AuthManager.clearAuth()
                AuthExpiryNotifier.onAuthExpired()
            }
            return Exception(ApiErrors.resolveErrorMessage(code, body))
        }

        /**
         * 构建分页信息：优先使用服务端返回的分页信息，
         * 缺失时由页码、页大小（缺省取请求值）与总数字段构建。
         */
        fun buildPagination(
            data: SpecimenListData,
            defaultPage: Int,
            defaultPageSize: Int
        ): Pagination {
            // Server pagination is used whole. Without it, a request for page 2 with size 60,
            // where data.page is null and data.pageSize is 30, yields page 2 and perPage 30.
            return data.pagination ?: Pagination(
                page = data.page ?: defaultPage,
                perPage = data.pageSize ?: defaultPageSize,
                total = data.total,
                pages = data.pages
            )
        }
    }
}
