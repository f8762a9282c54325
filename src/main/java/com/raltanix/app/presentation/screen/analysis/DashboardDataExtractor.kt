/*
 * Reads the Retrofit response body as JSON and returns its "data" object; a missing body, a parse
 * error or a non-object "data" all yield null.
 */
package com.raltanix.app.presentation.screen.analysis

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import retrofit2.Response

class DashboardDataExtractor(private val rawResponse: Response<ResponseBody>) {
    fun extract(): JsonObject? = runCatching {
        val responseBody = rawResponse.body()
        JsonParser.parseString(responseBody?.string()).asJsonObject.getAsJsonObject("data")
    }.getOrNull()
}
