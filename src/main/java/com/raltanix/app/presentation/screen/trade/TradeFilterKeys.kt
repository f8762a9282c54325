/*
 * Each invoke passes the three held filter states to buildExportRequest and returns a new request.
 * ExportCoroutine hands an instance to requestTradeExport as its builder.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.model.TradeExportRequest

// Read the current filters at call time.
internal class TradeFilterKeys(
    private val species: MutableState<String>,
    private val province: MutableState<String>,
    private val productType: MutableState<String>,
) : () -> TradeExportRequest {
    override fun invoke(): TradeExportRequest = buildExportRequest(species, province, productType)
}
