package com.raltanix.app.data.repository

import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors

/** The signed-in user's wallet as the buy screen reads it. */
object WalletRepository {
    /** The available balance (the plain balance when that is missing); throws when it can't be read. */
    suspend fun getBalance(): Double {
        val response = ApiClient.apiService.getWallet(page = 1, perPage = 1)
        val wallet = response.body()?.takeIf { response.isSuccessful && it.success }?.data
            ?: throw Exception(response.body()?.message ?: ApiErrors.resolveErrorMessage(response.code(), response.errorBody()?.string()))
        return wallet.availableBalance?.toDoubleOrNull() ?: wallet.balance
    }
}
