/*
 * Runs several runtime checks in one pass over the given Context and records a readable message
 * for each one that fails. The checks cover the debuggable manifest flag, an attached or awaited
 * debugger, the package name against a fixed value, and the signing certificate digest, which
 * CertHashVerifier judges. The returned result is secure only when no message was added.
 */
package app.security

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Debug
import logging.Logger
import java.security.MessageDigest

/**
 * 应用完整性检查工具
 * 负责检测应用是否可调试、签名是否有效等
 */
object AppIntegrityChecker {

    /**
     * 执行运行时完整性检测
     */
    fun checkIntegrity(context: Context): SecurityCheckResult {
        val issues = mutableListOf<String>()

        // 1. 检测 ApplicationInfo.FLAG_DEBUGGABLE
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            issues.add("应用处于可调试模式")
        }

        // 2. 检测调试器是否挂载
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            issues.add("检测到调试器")
        }

        // 3. 检测包名是否匹配
        if (context.packageName != "com.example.app") {
            issues.add("应用包名不匹配")
        }

        // 4. 签名校验：检测 APK 签名哈希是否与预期一致
        var currentSignatureHashes: List<String> = emptyList()
        try {
            // API 28 and later read signers through signingInfo, and older releases use the
            // deprecated signatures field. Either path may yield null, which leaves the hash list
            // empty.
            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                packageInfo.signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                val packageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
                @Suppress("DEPRECATION")
                packageInfo.signatures
            }

            currentSignatureHashes = signatures?.mapNotNull { signature ->
                val signatureBytes = signature?.toByteArray() ?: return@mapNotNull null
                try {
                    val md = MessageDigest.getInstance("SHA-256")
                    // Each signer's bytes become a 64-character lowercase hex SHA-256 digest, the
                    // shape that CertHashVerifier requires.
                    md.digest(signatureBytes).joinToString("") { "%02x".format(it) }
                } catch (e: Exception) {
                    Logger.instance.error(e, "Signature digest could not be computed")
                    null
                }
            } ?: emptyList()
        } catch (e: Exception) {
            Logger.instance.error(e, "Application signature could not be read")
        }

        // An empty list, from a read failure or from having no signers, passes null, which
        // matchesExpectedHash always rejects, so the signature issue is then added. Otherwise a
        // single matching signer is enough to pass.
        val signatureVerified = if (currentSignatureHashes.isEmpty()) {
            CertHashVerifier.matchesExpectedHash(null)
        } else {
            currentSignatureHashes.any { CertHashVerifier.matchesExpectedHash(it) }
        }

        if (!signatureVerified) {
            Logger.instance.warn("Application signature verification failed")
            issues.add("应用签名验证失败")
        }

        return SecurityCheckResult(
            isSecure = issues.isEmpty(),
            issues = issues.toList()
        )
    }
}
