/*
 * Wraps the remote trade API in suspend calls that turn HTTP errors, bodies flagged unsuccessful
 * and thrown exceptions into Result failures. Most methods follow one path: call apiService, check
 * the HTTP status, check the body's success flag, then map data into a PaginatedResult or Unit.
 * Non-2xx codes go through createApiException, which also clears auth and notifies expiry on a
 * 401. Cancel and refund share keys through TradeMutationKeys: a key is fetched before the call
 * and cleared only after a successful body, so a retry reuses it. addToCart and the companion's
 * getTrade throw instead of returning Result.
 */
package com.raltanix.app.data.repository

import logging.Logger
import app.model.RefundAction
import app.model.RefundRequest
import app.model.CartAddRequest
import app.model.TradeItem
import app.model.TransactionItem
import app.model.WantedItem
import app.image.AuthExpiryNotifier
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.data.remote.AuthManager

import java.util.concurrent.CancellationException
import kotlin.Result

class TradeRepository {
    /**
     * Read once per instance from ApiClient, so every call on this repository goes through the
     * same service object.
     */
    private val apiService = ApiClient.apiService

    suspend fun getMyTransactionsPage(
        type: String?,
        page: Int
    ): Result<PaginatedResult<TransactionItem>> {
        // One side's page ("buy" or "sell") with no keyword and a fixed page size of 20.
        return getMyTransactions(type, null, page, 20)
    }

    /**
     * A null type is sent as "all"; pageSize defaults to 20 when omitted.
     */
    suspend fun getMyTransactions(
        type: String?,
        keyword: String?,
        page: Int,
        pageSize: Int = 20
    ): Result<PaginatedResult<TransactionItem>> {
        return try {
            // Example: getMyTransactionsPage(null, 2) arrives here as type "all", page 2, perPage
            // 20.
            val response = apiService.getMyTransactions(type = type ?: "all", page = page, perPage = pageSize)
            // The HTTP status is checked first, then the body's own success flag, because a 2xx
            // reply can still carry success = false and its message.
            if (response.raw().isSuccessful) {
                response.body()?.let { body ->
                    if (body.success) {
                        val data = body.data
                        Result.success(
                            PaginatedResult(
                                items = data?.items ?: emptyList(),
                                pagination = data?.pagination
                            )
                        )
                    } else {
                        Result.failure(Exception(body.message ?: "获取订单失败"))
                    }
                } ?: Result.failure(Exception("获取订单失败"))
            } else {
                // The raw error text is handed to createApiException, which resolves the shown
                // message through ApiErrors for the status code.
                val errorMsg = response.errorBody()?.string()
                Result.failure(createApiException(response.raw().code, errorMsg))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "getMyTransactions failed")
            Result.failure(e)
        }
    }

    suspend fun getTradeItems(
        page: Int,
        pageSize: Int,
        keyword: String?,
        sort: String?,
        minStock: Boolean
    ): Result<PaginatedResult<TradeItem>> {
        return try {
            // Only page, perPage and keyword go into the request; the success and failure mapping
            // matches getMyTransactions.
            val response = apiService.getTradeItems(page = page, perPage = pageSize, keyword = keyword)
            if (response.raw().isSuccessful) {
                response.body()?.let { body ->
                    if (body.success) {
                        val data = body.data
                        Result.success(
                            PaginatedResult(
                                items = data?.items ?: emptyList(),
                                pagination = data?.pagination
                            )
                        )
                    } else {
                        Result.failure(Exception(body.message ?: "获取商品列表失败"))
                    }
                } ?: Result.failure(Exception("获取商品列表失败"))
            } else {
                val errorMsg = response.errorBody()?.string()
                Result.failure(createApiException(response.raw().code, errorMsg))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "getTradeItems failed")
            Result.failure(e)
        }
    }

    suspend fun getWantedItems(
        page: Int,
        pageSize: Int,
        keyword: String?
    ): Result<PaginatedResult<WantedItem>> {
        return try {
            // Arguments are passed by position, so their order must match the service method's
            // parameter order.
            val response = apiService.getWantedItems(page, pageSize, keyword)
            if (response.raw().isSuccessful) {
                response.body()?.let { body ->
                    if (body.success) {
                        val data = body.data
                        Result.success(
                            PaginatedResult(
                                items = data?.items ?: emptyList(),
                                pagination = data?.pagination
                            )
                        )
                    } else {
                        Result.failure(Exception(body.message ?: "获取求购列表失败"))
                    }
                } ?: Result.failure(Exception("获取求购列表失败"))
            } else {
                val errorMsg = response.errorBody()?.string()
                Result.failure(createApiException(response.raw().code, errorMsg))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "getWantedItems failed")
            Result.failure(e)
        }
    }

    suspend fun confirmTransaction(transactionId: Int): Result<Unit> {
        return try {
            val response = apiService.confirmTransaction(transactionId)
            if (response.raw().isSuccessful) {
                response.body()?.let { body ->
                    if (body.success) {
                        // Any data in the body is ignored; only the success flag decides the
                        // result.
                        Result.success(Unit)
                    } else {
                        Result.failure(Exception(body.message ?: "确认收货失败"))
                    }
                } ?: Result.failure(Exception("确认收货失败"))
            } else {
                val errorMsg = response.errorBody()?.string()
                Result.failure(createApiException(response.raw().code, errorMsg))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "confirmTransaction failed")
            Result.failure(e)
        }
    }

    /** One order, as its buyer or seller sees it. */
    suspend fun getTransactionDetail(transactionId: Int): Result<TransactionItem> {
        return try {
            val response = apiService.getTransaction(transactionId)
            val order = response.body()?.data
            // The body's success flag is not checked here: a 2xx with non-null data succeeds. A
            // 2xx with a missing body or null data falls to createApiException with that 2xx code.
            if (response.raw().isSuccessful && order != null) Result.success(order)
            else Result.failure(createApiException(response.raw().code, response.errorBody()?.string()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "getTransactionDetail failed")
            Result.failure(e)
        }
    }

    suspend fun cancelTransaction(transactionId: Int): Result<Unit> {
        // The idempotency key is reused for this mutation until it succeeds
        val mutationKey = "cancel-transaction:$transactionId"
        return try {
            // Fetching the key inside try means a failure in the key store also comes back as a
            // failed Result.
            val idempotencyKey = TradeMutationKeys.getOrCreateKey(mutationKey)
            // The request body is an empty map; the order id and idempotency key carry all the
            // information.
            val response = apiService.cancelTransaction(transactionId, idempotencyKey, emptyMap())
            if (response.raw().isSuccessful) {
                response.body()?.let { body ->
                    if (body.success) {
                        // The key is cleared only here, so after an HTTP error, a false success
                        // flag or an exception, a retry of the same order sends the same key.
                        TradeMutationKeys.clearKey(mutationKey)
                        Result.success(Unit)
                    } else {
                        Result.failure(Exception(body.message ?: "取消订单失败"))
                    }
                } ?: Result.failure(Exception("取消订单失败"))
            } else {
                val errorMsg = response.errorBody()?.string()
                Result.failure(createApiException(response.raw().code, errorMsg))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "cancelTransaction failed")
            Result.failure(e)
        }
    }

    suspend fun deleteTransaction(transactionId: Int): Result<Unit> {
        return try {
            val response = apiService.deleteTransaction(transactionId)
            if (response.raw().isSuccessful) {
                // Unlike the other methods, a null body and a false success flag take one path,
                // and both failure kinds are logged as warnings.
                val body = response.body()
                if (body != null && body.success) {
                    Result.success(Unit)
                } else {
                    val message = body?.message ?: "删除交易失败"
                    Logger.warn("Delete transaction failed: $message")
                    Result.failure(Exception(message))
                }
            } else {
                Logger.warn("Delete transaction HTTP error: ${response.raw().code}")
                val errorMsg = response.errorBody()?.string()
                Result.failure(createApiException(response.raw().code, errorMsg))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "deleteTransaction failed with exception")
            Result.failure(e)
        }
    }

    suspend fun refundTransaction(
        transactionId: Int,
        reason: String,
        action: RefundAction
    ): Result<Unit> {
        // The idempotency key is reused for this mutation until it succeeds
        val mutationKey = "refund-transaction:$transactionId:${action.wireValue}:${reason.hashCode()}"
        return try {
            val idempotencyKey = TradeMutationKeys.getOrCreateKey(mutationKey)
            val response = apiService.refundTransaction(
                transactionId,
                idempotencyKey,
                RefundRequest(action, reason)
            )
            if (response.raw().isSuccessful) {
                response.body()?.let { body ->
                    if (body.success) {
                        // Cleared only on a confirmed success; every other outcome leaves the key
                        // stored for the retry.
                        TradeMutationKeys.clearKey(mutationKey)
                        Result.success(Unit)
                    } else {
                        Result.failure(Exception(body.message ?: "申请退款失败"))
                    }
                } ?: Result.failure(Exception("申请退款失败"))
            } else {
                val errorMsg = response.errorBody()?.string()
                Result.failure(createApiException(response.raw().code, errorMsg))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "refundTransaction failed")
            Result.failure(e)
        }
    }

    /**
     * On 401 the stored auth is cleared before expiry listeners are notified; in both branches the
     * message comes from ApiErrors for the code and the server text.
     */
    private fun createApiException(code: Int, message: String?): Exception {
        return if (code == 401) {
            AuthManager.clearAuth()
            AuthExpiryNotifier.notifyAuthExpired()
            Exception(ApiErrors.resolveErrorMessage(code, message))
        } else {
            Exception(ApiErrors.resolveErrorMessage(code, message))
        }
    }

    /** Puts one item in the cart; a refusal is thrown with the server's message. */
    suspend fun addToCart(tradeItemId: Int) {
        // There is no try here, so network and parsing exceptions reach the caller unchanged,
        // along with the thrown API exceptions.
        val response = apiService.addToCart(CartAddRequest(tradeItemId))
        if (!response.isSuccessful || response.body()?.success != true) {
            // The body's message is preferred; the raw error text is used only when the body or
            // its message is missing. A 401 here also clears auth through createApiException.
            throw createApiException(response.code(), response.body()?.message ?: response.errorBody()?.string())
        }
    }

    /** The buy screen calls this on the class; failures are thrown with the server's message. */
    companion object {
        suspend fun getTrade(tradeId: Int): TradeItem {
            // Goes to ApiClient directly because there is no instance here.
            val response = ApiClient.apiService.getTradeItem(tradeId)
            val body = response.body()
            // Success needs all three: a 2xx status, success == true and non-null data; the data
            // is then returned as is.
            if (response.isSuccessful && body?.success == true && body.data != null) return body.data
            // A new TradeRepository is built only to reach the private createApiException, so a
            // 401 here also clears auth and notifies expiry.
            throw TradeRepository().createApiException(response.code(), body?.message ?: response.errorBody()?.string())
        }
    }
}
