/*
 * Builds the app's shared OkHttp clients and Retrofit services. Main requests pass through the
 * logging, token, retry and User-Agent interceptors, then a network interceptor that rewrites
 * Cache-Control, and the authenticator handles 401 responses. A plainer client backs the refresh
 * service. The export service reuses the main client with redirects and cache turned off and a
 * link check placed first. appContext and the base-URL property are read when the lazy clients are
 * first built, so set them before then.
 */
package com.raltanix.app.data.remote

import android.content.Context
import app.image.FungusScreenLambdas
import app.security.UpdateConfig
import com.google.gson.Gson
import com.raltanix.app.BuildConfig
import kotlinx.coroutines.runBlocking
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Cache
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 单例 OkHttp + Retrofit 客户端
 * - JWT Token 自动附加
 * - Token 过期自动刷新
 * - 网络日志拦截器
 * - Certificate Pinning
 */
object ApiClient {

    private val lock = Any()

    /** The API origin; the system property "raltanix.api.baseUrl" points the app at another server. */
    val BASE_URL: String get() = baseUrlOr("https://service.example/")

    /** An origin that must match the API's: the property's value when set, else [default]. */
    fun baseUrlOr(default: String): String = System.getProperty("raltanix.api.baseUrl") ?: default

    /** 应用上下文，用于 HTTP 缓存目录 */
    @Volatile
    var appContext: Context? = null

    /** OkHttp 基础客户端（缓存，不随 token 变化） */
    private val baseClient: OkHttpClient by lazy {
        // This client is built on first access, so if appContext is null at that moment, the
        // client has no disk cache for the rest of the process. The cache cap is 10 × 1024 × 1024
        // = 10,485,760 bytes.
        OkHttpClient.Builder()
            .connectTimeout(20000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .writeTimeout(30000L, TimeUnit.MILLISECONDS)
            .connectionPool(
                okhttp3.ConnectionPool(
                    10,
                    30L,
                    TimeUnit.SECONDS
                )
            )
            .certificatePinner(certificatePinner)
            .apply {
                // HTTP 磁盘缓存
                appContext?.let { ctx ->
                    cache(Cache(File(ctx.cacheDir, "http_cache"), 10L * 1024 * 1024))
                }
            }
            .addInterceptor(loggingInterceptor)
            .addInterceptor(tokenInterceptor)
            .addNetworkInterceptor(cacheInterceptor)       // 离线时回退使用缓存
            .addInterceptor(retryInterceptor)       // 可重试失败自动重试
            .addInterceptor(userAgentInterceptor)
            .authenticator(authenticator)
            .build()
    }

    /** 网络请求日志拦截器 */
    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    /** Token 注入拦截器 */
    private val tokenInterceptor: Interceptor = Interceptor { chain ->
        val original = chain.request()

        // 公开接口不附加 Token
        if (isPublicRequest(original)) {
            // Public paths are checked first, so a path that matches both lists never gets a
            // token.
            chain.proceed(original)
        } else if (isAuthFlowRequest(original)) {
            // logout 和 refresh 只有本地存在 Token 时才附加 Token。
            val token = AuthManager.getToken()
            // For logout and refresh a missing token is allowed, and the request goes out without
            // the header.
            if (token != null) {
                val req = original.newBuilder().addHeader("Authorization", "Bearer $token").build()
                chain.proceed(req)
            } else {
                chain.proceed(original)
            }
        } else {
            // Any other request without a token throws here, before it reaches the network.
            val token = AuthManager.getToken()
                ?: throw SessionExpiredException()
            val req = original.newBuilder().addHeader("Authorization", "Bearer $token").build()
            chain.proceed(req)
        }
    }

    /** User-Agent 拦截器 */
    private val userAgentInterceptor: Interceptor = Interceptor { chain ->
        val req = chain.request().newBuilder()
            .addHeader("User-Agent", "${AppConfig.APP_NAME}/${BuildConfig.VERSION_NAME} (Android ${android.os.Build.VERSION.SDK_INT})")
            .build()
        // This runs after retryInterceptor in the chain, so every retry attempt gets the header.
        chain.proceed(req)
    }

    /** Certificate Pinning — 从 app.security.UpdateConfig 读取 */
    private val certificatePinner: CertificatePinner = CertificatePinner.Builder().apply {
        // Each pinned host gets the whole pin list, and an empty host list pins nothing.
        for (host in UpdateConfig.pinnedHosts) {
            add(host, *UpdateConfig.certificatePins.toTypedArray())
        }
    }.build()

    /** Token 刷新所用的独立 Client（仅日志与 Token 注入） */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(20000L, TimeUnit.MILLISECONDS)
        .readTimeout(30000L, TimeUnit.MILLISECONDS)
        .writeTimeout(30000L, TimeUnit.MILLISECONDS)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(tokenInterceptor)
        .certificatePinner(certificatePinner)
        .build()

    /** Token 刷新所用的 Retrofit 服务 */
    private val refreshApiService: ApiService by lazy {
        // httpClient has no retry, cache or authenticator, so a 401 from refresh comes straight
        // back to refreshTokenBlocking. httpClient is built eagerly, so it relies on the
        // interceptors and pinner being declared above it.
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(ApiService::class.java)
    }

    /**
     * 可重试失败拦截器
     * 对 408（请求超时）和 429（频率限制）自动重试（指数退避），最多 2 次
     */
    private val retryInterceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        var lastException: IOException? = null
        var response: Response? = null

        // There are up to three calls (attempts 0, 1 and 2). Only 408 and 429 are retried, and any
        // other status returns at once.
        for (attempt in 0..2) {
            try {
                response = chain.proceed(request)
                if (response.code != 408 && response.code != 429) {
                    return@Interceptor response
                }
                // The response is closed so its connection can be reused, and set to null so a
                // final 408 or 429 is never returned.
                response.close()
                response = null
            } catch (e: IOException) {
                lastException = e
            }

            // There is no wait after the last attempt; the waits are 1000 shl 0 = 1 s, then 1000
            // shl 1 = 2 s.
            if (attempt < 2) {
                // 指数退避：1s, 2s
                try {
                    Thread.sleep(1000L shl attempt)
                } catch (e: InterruptedException) {
                    throw IOException("请求被中断")
                }
            }
        }

        // This is reached only after three failures. An IOException on attempt 0 followed by 429
        // on attempts 1 and 2 rethrows that IOException, and three 429s throw the generic one.
        return@Interceptor response ?: throw (lastException
            ?: IOException("请求失败，已重试 2 次"))
    }

    /**
     * 缓存拦截器 — 为响应设置缓存控制头部
     */
    private val cacheInterceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        // As a network interceptor this runs only when the network is hit, and the header it
        // writes is what the cache stores.
        val response = chain.proceed(request)

        // 该路径的响应直接返回，不改写缓存头部
        if (request.url.encodedPath.contains(FungusScreenLambdas.firstPublicPath)) return@Interceptor response

        // secondPublicPath is matched against the whole URL string and takes precedence over the
        // GET rule.
        when {
            request.url.toString().contains(FungusScreenLambdas.secondPublicPath) -> {
                // This converts minutes to seconds, so 5 would give max-age=300.
                val maxAgeSeconds = NetworkCacheTtls.PUBLIC_RECORDS_MINUTES * 60
                val staleIfErrorSeconds = 60 * NetworkCacheTtls.PUBLIC_RECORDS_STALE_MINUTES
                response.newBuilder()
                    .header("Cache-Control", "public, max-age=$maxAgeSeconds, stale-if-error=$staleIfErrorSeconds")
                    .build()
            }
            // Days are converted to seconds (7 gives 604800) and OFFLINE_CACHE_MODE is appended as
            // written. Non-GET responses stay unchanged.
            request.method == "GET" -> {
                response.newBuilder()
                    .header("Cache-Control", "public, max-age=${NetworkCacheTtls.OFFLINE_CACHE_MAX_AGE_DAYS * 86400}, ${NetworkCacheTtls.OFFLINE_CACHE_MODE}")
                    .build()
            }
            else -> response
        }
    }

    /** 获取 Token 刷新所用的 Retrofit 服务 */
    val auth: ApiService get() = refreshApiService

    /** 401 认证拦截器 — Token 过期时自动刷新并重试 */
    private val authenticator = TokenAuthenticator()

    /**
     * 主 Retrofit 服务（基于 baseClient）
     */
    @get:JvmName("apiServiceValue")
    val apiService: ApiService by lazy {
        // BASE_URL is read once here, so later property changes do not reach this service.
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(baseClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(ApiService::class.java)
    }

    /**
     * The JvmName renames stop these getters from clashing with getService() and getApiService(),
     * and all of them return one instance.
     */
    val service: ApiService @JvmName("serviceValue") get() = apiService

    fun getService(): ApiService = apiService

    fun getApiService(): ApiService {
        return apiService
    }

    /**
     * 导出下载专用服务。
     *
     * 基于 baseClient，关闭重定向与 HTTP 缓存，并在拦截器链最前面插入
     * 导出链接校验拦截器，只放行锁定格式的导出下载地址。
     */
    private val authedApiService: ApiService by lazy {
        // With redirects off, a response cannot move the download away from the validated URL.
        // With the cache off, export files are neither stored nor replayed.
        val cleanClient = baseClient.newBuilder()
            .followRedirects(false)
            .followSslRedirects(false)
            .cache(null)
            .apply {
                // Index 0 runs the check before the token, logging and retry interceptors, so a
                // rejected URL gets no token and makes no network call.
                interceptors().add(0, ExportLinkInterceptor())
            }
            .build()

        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(cleanClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(ApiService::class.java)
    }

    /** 获取导出下载专用 Retrofit 服务 */
    val auth_exports: ApiService get() = authedApiService

    /** 判断请求是否公开（无需 Token） */
    fun isPublicRequest(request: Request): Boolean {
        // This is a substring match, so any path containing one of the fragments counts as public.
        val path = request.url.encodedPath
        return path.contains(FungusScreenLambdas.firstPublicPath) ||
            path.contains(FungusScreenLambdas.secondPublicPath) ||
            path.contains(FungusScreenLambdas.thirdPublicPath) ||
            path.contains(FungusScreenLambdas.fourthPublicPath)
    }

    /**
     * 判断请求是否属于认证流程（logout / refresh）。
     */
    fun isAuthFlowRequest(request: Request): Boolean {
        val path = request.url.encodedPath
        return path.contains("/api/auth/logout") ||
            path.contains(FungusScreenLambdas.authFlowPath) ||
            path.contains("/api/v1/auth/refresh")
    }

    /** 同步刷新 Token：仅当该主体的当前 Token 仍为 expectedToken 时刷新并保存 */
    fun refreshTokenBlocking(expectedOwner: Int, expectedToken: String): String? {
        // If another request already replaced this owner's token, this returns null without
        // calling the server. Every other failure, thrown exceptions included, also gives null.
        return try {
            // 跳过已被另一条请求刷新的凭证，避免重复刷新
            if (AuthManager.getTokenForOwner(expectedOwner) != expectedToken) return null
            // This blocks the calling thread until the suspend call returns.
            val resp = runBlocking {
                refreshApiService.refreshToken("Bearer $expectedToken", expectedOwner)
            }
            if (resp.isSuccessful) {
                val body = resp.body()
                val newToken = body?.data?.token
                // The token is returned only if the body reports success, the token is non-blank
                // and saveRefreshedToken accepts it. A false save gives null.
                if (body != null && body.success &&
                    !newToken.isNullOrBlank() && AuthManager.saveRefreshedToken(
                        expectedToken,
                        expectedOwner,
                        newToken,
                    )) {
                    newToken
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
