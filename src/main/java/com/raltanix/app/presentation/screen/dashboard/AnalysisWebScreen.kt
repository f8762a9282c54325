/*
 * Shows a site page inside a WebView under a top bar and keeps the user's login attached to it as
 * a cookie. The requested address is resolved against BASE_URL and checked with isAllowedUrl. Any
 * address that fails the check falls back to the site root. isAllowedUrl is checked again for
 * every navigation the page attempts. Compose state flags are set from WebViewClient callbacks and
 * from the load effect, and they pick what is drawn over the WebView: an error panel with retry, a
 * spinner, or nothing. Back presses walk the WebView history before leaving the screen.
 */
package com.raltanix.app.presentation.screen.dashboard

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.LocalStrings
import logging.Logger as AppLog
import java.net.URI

/**
 * Used to expand relative paths, as the fallback address and as the cookie target. isAllowedUrl
 * compares against the same host written out separately, so the two must change together.
 */
private const val BASE_URL = "https://portal.example"

/**
 * 分析类 H5 页：在 WebView 中加载站点页面，并将登录 token 写入站点 cookie。
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun AnalysisWebScreen(
    navController: NavController,
    title: String,
    url: String,
) {
    val s = LocalStrings.current.strings
    val context = LocalContext.current

    // 相对路径补全为站点地址，不在白名单内的地址回退到站点首页
    val fullUrl = remember(url) {
        val resolved = if (url.startsWith("/")) "$BASE_URL$url" else url
        if (isAllowedUrl(resolved)) resolved else BASE_URL
    }

    // These flags are written from WebViewClient callbacks and the load effect, and read by the UI
    // below. reloadKey exists only to restart the load effect when fullUrl is unchanged.
    var isLoading by remember { mutableStateOf(true) }
    var canGoBack by remember { mutableStateOf(false) }
    var loadFailed by remember { mutableStateOf(false) }
    var reloadKey by remember { mutableIntStateOf(0) }

    // Remembered without a key, so one WebView serves the whole composition. A new url reuses it
    // through loadUrl.
    val webView = remember {
        WebView(context).apply {
            // 禁止第三方 cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, false)

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                // Blocks http subresources on https pages.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                allowFileAccess = false
                allowContentAccess = false
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                setSupportMultipleWindows(false)
                javaScriptCanOpenWindowsAutomatically = false
                setGeolocationEnabled(false)
                // The safeBrowsingEnabled setter needs API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    safeBrowsingEnabled = true
                }
            }

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    isLoading = true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    isLoading = false
                    // Refreshed after each finished page, because BackHandler reads this state and
                    // cannot query the WebView itself.
                    canGoBack = view?.canGoBack() == true
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError,
                ) {
                    // Subresource failures are ignored, so a broken image does not replace a
                    // working page with the error panel.
                    if (request.isForMainFrame) {
                        isLoading = false
                        loadFailed = true
                        AppLog.e("AnalysisWebScreen 主框架加载失败: %s", request.url.toString())
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    // 拦截白名单之外的跳转
                    return !isAllowedUrl(request.url.toString())
                }

                // This is the older overload some WebView versions still call, and it applies the
                // same rule.
                @Suppress("OVERRIDE_DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return !isAllowedUrl(url)
                }
            }
        }
    }

    // Runs on entry, when fullUrl changes and on each retry. The cookie is written before loadUrl
    // so the first request can carry it.
    LaunchedEffect(fullUrl, reloadKey) {
        val token = AuthManager.getToken()
        // 已登录时将 token 写入站点 cookie
        if (!token.isNullOrEmpty()) {
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                // HttpOnly keeps page scripts from reading the token, and Secure limits it to
                // https requests.
                val cookie = "api_token=$token; Path=/; Secure; HttpOnly; SameSite=Strict"
                setCookie(BASE_URL, cookie)
                // Writes the cookie store to persistent storage.
                flush()
            }
        }
        // Clearing the failure flag here means a retry shows the spinner instead of the old error
        // panel.
        loadFailed = false
        isLoading = true
        webView.loadUrl(fullUrl)
    }

    // While disabled, back presses fall through to normal navigation.
    BackHandler(enabled = canGoBack) {
        webView.goBack()
    }

    // Keyed on Unit, so this runs once when the screen leaves composition. The WebView must not be
    // used after destroy.
    DisposableEffect(Unit) {
        onDispose {
            webView.stopLoading()
            webView.destroy()
        }
    }

    Scaffold(
        topBar = {
            TopBar(
                title = title,
                onBack = {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        navController.popBackStack()
                    }
                },
            )
        },
        containerColor = ThemeColors.background,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // The factory hands over the remembered instance. Updates are not needed because loads
            // are driven by the effect.
            AndroidView(
                factory = { webView },
                modifier = Modifier.fillMaxSize(),
                update = { /* no-op */ },
            )

            // Both overlays are drawn above the WebView, and the error panel takes precedence over
            // the spinner.
            if (loadFailed) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = s.connectionFailedTitle,
                            color = ThemeColors.textSecondary,
                            fontSize = 14.sp,
                        )
                        Spacer(Modifier.height(12.dp))
                        Button(
                            onClick = { reloadKey++ },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = ThemeColors.primary,
                            ),
                        ) {
                            Text(
                                text = s.retryAction,
                                color = Color.White,
                            )
                        }
                    }
                }
            } else if (isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = ThemeColors.primary)
                }
            }
        }
    }
}

/**
 * 仅允许 https（不区分大小写）且 host 为站点主域或其子域（host 比较不区分大小写）的 URL。
 * 无法解析或没有 host 的地址（包括空字符串）视为拒绝。
 */
fun isAllowedUrl(url: String): Boolean {
    // Malformed strings throw from the URI constructor. runCatching turns that into null, so the
    // result is false.
    val uri = runCatching { URI(url) }.getOrNull() ?: return false
    // Relative references such as "/path" have no host and are rejected here.
    val host = uri.host ?: return false
    val normalizedHost = host.lowercase()
    // A null scheme also yields false.
    if (!uri.scheme.equals("https", ignoreCase = true)) return false
    return normalizedHost == "portal.example" || normalizedHost.endsWith(".portal.example")
}
