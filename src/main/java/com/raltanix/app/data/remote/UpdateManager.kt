/*
 * Checks a remote update service, downloads the offered APK through the system DownloadManager,
 * verifies it and hands it to the system installer. checkForUpdate tries each candidate endpoint
 * in turn over a certificate-pinned OkHttp client and returns an UpdateInfo only when the download
 * URL is trusted and a 64-hex SHA-256 value is present. That URL and hash then go to
 * startApkDownload, which enqueues the download and registers a DownloadCompleteReceiver to finish
 * the job and report through a DownloadResultCallback. verifyApkSignature, sha256Hex and
 * installApk are public helpers for checking the downloaded file and launching installation.
 */
package com.raltanix.app.data.remote

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.FileProvider
import app.security.CertHashVerifier
import app.security.TrustedUrlChecker
import app.security.UpdateConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltanix.app.data.location.LocationUtils.getBooleanOrNull
import com.raltanix.app.data.location.LocationUtils.getFirstString
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import receiver.ReceiverRegistrar

/**
 * 版本更新管理器
 * 检查更新、下载 APK、调起系统安装界面
 */
object UpdateManager {

    /** The update server; the API base-URL setting points it at another server too. */
    private val UPDATE_URLS: List<String>
        get() = ApiClient.baseUrlOr("https://updates.example/").let { base ->
            listOf(base + "api/app/check-update", base + "api/check-update")
        }

    /**
     * Every host in UpdateConfig.trustedHosts is pinned to the full list of UpdateConfig.pins, so
     * a TLS connection to any of those hosts fails unless its chain matches one of the pins.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .certificatePinner(
            CertificatePinner.Builder()
                .also { builder ->
                    UpdateConfig.trustedHosts.forEach { host ->
                        builder.add(host, *UpdateConfig.pins.toTypedArray())
                    }
                }
                .build()
        )
        .build()

    // 当前应用版本
    private val currentVersion: String
        get() = "1.8.7".substringBefore('-').substringBefore('+')

    /**
     * 检查是否有新版本。
     * 依次尝试各个更新检查地址，前一个失败时尝试下一个。
     * Result.failure = 检查失败（网络异常等），Result.success(null) = 无更新，success(info) = 有更新
     */
    suspend fun checkForUpdate(): Result<UpdateInfo?> = withContext(Dispatchers.IO) {
        // The getter drops any suffix after '-' or '+', so a value such as "2.0.1-beta+5" would be
        // sent as "2.0.1".
        val version = currentVersion
        // Allows one to four dot-separated groups of one to four digits, e.g. "1.8.7" passes while
        // "1.8.7.0.1" or "v1.8" fail before any request is made.
        if (!version.matches(Regex("""^\d{1,4}(?:\.\d{1,4}){0,3}$"""))) {
            return@withContext Result.failure(IllegalStateException("当前版本号格式无效"))
        }
        // Keeps only the most recent error, so if every endpoint fails, the caller sees the
        // failure from the last URL tried.
        var lastFailure: Exception? = null

        for (baseUrl in UPDATE_URLS) {
            try {
                // An unparseable URL is skipped without recording a failure.
                val url = baseUrl.toHttpUrlOrNull() ?: continue
                val request = Request.Builder()
                    .url(url.newBuilder().addQueryParameter("version", version).build())
                    .get()
                    .build()
                // Each `return@use` below abandons this endpoint and continues with the next one,
                // while `use` closes the response either way.
                httpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        lastFailure = IllegalStateException("更新检查失败（HTTP ${response.code}）")
                        return@use
                    }

                    val body = response.body?.string()
                    if (body.isNullOrBlank()) {
                        lastFailure = IllegalStateException("更新响应为空")
                        return@use
                    }

                    val root = JsonParser.parseString(body) as? JsonObject
                        ?: run {
                            lastFailure = IllegalStateException("更新响应格式错误")
                            return@use
                        }
                    // The flag must be exactly true. If it is missing, non-boolean or false, this
                    // endpoint counts as a failure.
                    if (root.getBooleanOrNull("success") != true) {
                        lastFailure = IllegalStateException("更新检查失败")
                        return@use
                    }

                    val data = root["data"] as? JsonObject ?: run {
                        lastFailure = IllegalStateException("更新响应缺少数据")
                        return@use
                    }
                    // When the server omits a version, the local one is used, so the comparison
                    // below gives 0 and reports no update.
                    val remoteVersion = data.getFirstString("version") ?: version
                    val hasUpdateField = data.getBooleanOrNull("hasUpdate")
                    // An explicit hasUpdate flag overrides the comparison, so a server can report
                    // an update even when its version string is not newer.
                    val hasUpdate = hasUpdateField ?: (compareVersions(remoteVersion, version) > 0)

                    // Once a well-formed response arrives, the result is final. An untrusted URL
                    // or missing hash is returned as a failure without trying the remaining
                    // endpoints.
                    return@withContext if (hasUpdate) {
                        val apkUrl = data.getFirstString("apkUrl", "apk_url").orEmpty()
                        // A hash that does not match the 64-hex pattern is discarded and treated
                        // the same as an absent one.
                        val apkHash = data.getFirstString("apkHash", "apk_hash")
                            ?.takeIf { TrustedUrlChecker.HEX_64_PATTERN.matches(it) }
                        if (!TrustedUrlChecker.isTrustedApkUrl(apkUrl)) {
                            Result.failure(SecurityException("更新下载地址不受信任"))
                        } else if (apkHash == null) {
                            Result.failure(SecurityException("更新包缺少有效的 SHA-256 校验值"))
                        } else {
                            Result.success(
                                UpdateInfo(
                                    version = remoteVersion,
                                    description = data.getFirstString("description").orEmpty(),
                                    apkUrl = apkUrl,
                                    forceUpdate = data.getBooleanOrNull("forceUpdate")
                                        ?: data.getBooleanOrNull("force_update")
                                        ?: false,
                                    apkHash = apkHash.lowercase(Locale.ROOT)
                                )
                            )
                        }
                    } else {
                        Result.success(null)
                    }
                }
            } catch (e: Exception) {
                lastFailure = e
            }
        }

        // This is reached only when no endpoint produced a usable response. The fallback error
        // applies when no failure was recorded, e.g. every URL was unparseable.
        Result.failure(lastFailure ?: IllegalStateException("没有可用的更新服务"))
    }

    /**
     * 简单版本号比较，对每段 .split(".") 取整数比较
     */
    private fun compareVersions(remote: String, local: String): Int {
        // Non-numeric segments count as 0 and missing trailing segments are padded with 0, so
        // "1.10" beats "1.9" (10 > 9) and "1.2" equals "1.2.0".
        val remoteParts = remote.split(".").map { it.toIntOrNull() ?: 0 }
        val localParts = local.split(".").map { it.toIntOrNull() ?: 0 }
        val size = maxOf(remoteParts.size, localParts.size)
        for (i in 0 until size) {
            val r = remoteParts.getOrElse(i) { 0 }
            val l = localParts.getOrElse(i) { 0 }
            if (r != l) return r.compareTo(l)
        }
        return 0
    }

    /**
     * 下载 APK 到应用私有下载目录，下载结果通过回调返回。
     *
     * @param context Context
     * @param apkUrl  下载地址
     * @param apkHash APK 文件的 SHA-256 摘要
     */
    fun startApkDownload(
        context: Context,
        apkUrl: String,
        apkHash: String
    ) {
        var receiver: BroadcastReceiver? = null
        val onResult = DownloadResultCallback(null)
        // These checks repeat those in checkForUpdate because this method can be called with any
        // URL and hash. Every failure is reported through onResult rather than thrown.
        if (!TrustedUrlChecker.isTrustedApkUrl(apkUrl)) {
            onResult.deliver(Result.failure<File>(SecurityException("更新下载地址不受信任")))
            return
        }
        if (!apkHash.matches(TrustedUrlChecker.HEX_64_PATTERN)) {
            onResult.deliver(Result.failure<File>(SecurityException("必须提供有效的 SHA-256 校验值")))
            return
        }
        val appContext = context.applicationContext
        val downloadsDir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: run {
                onResult.deliver(Result.failure<File>(IllegalStateException("无法访问应用下载目录")))
                return
            }
        // The name matches the DownloadManager destination below, so the receiver can read the
        // downloaded file through this File object. A leftover copy is removed first, and the
        // download is aborted if it cannot be deleted.
        val apkFile = File(downloadsDir, "raltanix_update.apk")
        if (apkFile.exists() && !apkFile.delete()) {
            onResult.deliver(Result.failure<File>(IllegalStateException("无法清理旧更新包")))
            return
        }

        val downloadService = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
            ?: run {
                onResult.deliver(Result.failure<File>(IllegalStateException("下载服务不可用")))
                return
            }

        try {
            val request = DownloadManager.Request(Uri.parse(apkUrl)).apply {
                setTitle("菌小耳 App 更新")
                setDescription("正在下载新版本")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // Writes into the app-specific external files directory, the same directory
                // resolved above.
                setDestinationInExternalFilesDir(
                    appContext,
                    Environment.DIRECTORY_DOWNLOADS,
                    "raltanix_update.apk"
                )
                setAllowedOverMetered(true)
                // Metered networks are allowed, but roaming connections are not.
                setAllowedOverRoaming(false)
            }
            // The download ID returned by enqueue is passed to the receiver, so it can pick out
            // this download among all completion broadcasts.
            val downloadId = downloadService.enqueue(request)
            receiver = DownloadCompleteReceiver(
                downloadId,
                downloadService,
                appContext,
                onResult,
                apkFile,
                apkHash
            )
            ReceiverRegistrar.register(
                context = appContext,
                receiver = receiver,
                filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        } catch (e: Exception) {
            // If registration threw after the receiver was created, any registration that took
            // hold is undone. An IllegalArgumentException just means it was never registered.
            receiver?.let {
                try {
                    appContext.unregisterReceiver(it)
                } catch (_: IllegalArgumentException) {
                }
            }
            onResult.deliver(Result.failure<File>(IllegalStateException("无法开始下载更新", e)))
        }
    }

    /**
     * 调起系统安装界面
     */
    fun installApk(context: Context, apkFile: File) {
        // From API 26, installing needs the per-app unknown-sources permission. Without it, the
        // settings screen is opened and the exception aborts installation, so callers must catch
        // it and let the user retry.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!context.packageManager.canRequestPackageInstalls()) {
                // 需跳转设置界面允许安装未知来源应用
                val settingsIntent = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:${context.packageName}")
                )
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(settingsIntent)
                // 提示用户设置完成后重新点击安装
                throw IllegalStateException("请先在系统设置中允许本应用安装更新，然后重试")
            }
        }

        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        val apkUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            apkFile
        )

        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            // Grants the installer temporary read access to the content URI, because it cannot
            // open the app-private file path directly.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(installIntent)
    }

    /**
     * Returns true only if the archive parses, has this app's package name and has a signer
     * certificate whose SHA-256 hex is accepted by CertHashVerifier.
     */
    fun verifyApkSignature(context: Context, apkFile: File): Boolean {
        val archiveInfo = if (Build.VERSION.SDK_INT >= 33) {
            context.packageManager.getPackageArchiveInfo(
                apkFile.absolutePath,
                PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageArchiveInfo(
                apkFile.absolutePath,
                if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES
                else PackageManager.GET_SIGNATURES
            )
        } ?: return false

        // An APK for a different package is rejected before any certificate is examined.
        if (archiveInfo.packageName != context.packageName) return false

        // On API 28+, only the signers of the APK contents are checked. Older releases fall back
        // to the deprecated signatures array.
        val signatures = if (Build.VERSION.SDK_INT >= 28) {
            archiveInfo.signingInfo?.apkContentsSigners
        } else {
            @Suppress("DEPRECATION")
            archiveInfo.signatures
        } ?: return false

        // Each certificate is hashed to 64 lowercase hex characters (32 bytes, two digits each),
        // and one match is enough.
        return signatures.any { signature ->
            val hash = MessageDigest.getInstance("SHA-256")
                .digest(signature.toByteArray())
                .joinToString("") { "%02x".format(it) }
            CertHashVerifier.matchesExpectedHash(hash)
        }
    }

    /**
     * Produces the same lowercase 64-character hex form that checkForUpdate stores in
     * UpdateInfo.apkHash, so the two can be compared directly.
     */
    fun sha256Hex(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                // read returns -1 only at end of stream. Short reads still feed just the `read`
                // bytes into the digest.
                if (read == -1) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
