/*
 * Rejects any export request that is not a GET with a numeric X-Session-Owner header and a URL
 * that ExportUrlValidator accepts, throwing IOException before the request proceeds.
 */
package com.raltanix.app.data.remote

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 导出文件链路保护：将下载地址限制在当前服务地址下锁定的下载端点。
 */
class ExportLinkInterceptor : Interceptor {

    /**
     * BASE_URL is captured once, when the interceptor is built.
     */
    private val apiBaseUrl = ApiClient.BASE_URL

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val owner = request.headers["X-Session-Owner"]?.toIntOrNull()
        val allowed = request.method == "GET" &&
            owner != null &&
            ExportUrlValidator.validateExportUrl(owner, apiBaseUrl, request.url.toString()) != null
        if (!allowed) {
            throw IOException("导出链接无效，请重新生成")
        }

        return chain.proceed(request)
    }
}
