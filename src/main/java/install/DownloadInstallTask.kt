/*
 * Reports exactly one Result through the callback: the APK file when both checks pass and
 * installApk returns, or else the first exception thrown.
 */
package install

import android.content.Context
import com.raltanix.app.data.remote.DownloadResultCallback
import com.raltanix.app.data.remote.UpdateManager
import java.io.File

/** Checks a downloaded update (SHA-256, then signer) and hands it to the system installer. */
class DownloadInstallTask(
    private val apkFile: File,
    private val expectedSha256: String,
    private val context: Context,
    private val callback: DownloadResultCallback,
    private val attempt: Int,
) : Runnable {
    override fun run() {
        callback.deliver(runCatching {
            // Case is ignored, so an upper-case expected digest matches. A failed check throws,
            // and runCatching turns it into a failure.
            check(UpdateManager.sha256Hex(apkFile).equals(expectedSha256, ignoreCase = true)) { "更新包校验失败" }
            check(UpdateManager.verifyApkSignature(context, apkFile)) { "更新包签名无效" }
            UpdateManager.installApk(context, apkFile)
            apkFile
        })
    }
}
