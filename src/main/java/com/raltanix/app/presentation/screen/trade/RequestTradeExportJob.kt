/*
 * Binds one owner id to the export call. Each invoke sends the given request with that owner
 * through generateTradeExport and returns the Retrofit response unchanged, leaving status and body
 * checks to the caller.
 */
package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.remote.ApiClient
import app.model.ExportGenerateResponse
import app.model.TradeExportRequest
import retrofit2.Response

internal class RequestTradeExportJob(
    private val owner: Int,
) : suspend (TradeExportRequest) -> Response<ExportGenerateResponse> {
    override suspend fun invoke(request: TradeExportRequest): Response<ExportGenerateResponse> {
        return ApiClient.apiService.generateTradeExport(request, owner)
    }
}
