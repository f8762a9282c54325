package util

import com.raltanix.app.data.remote.ApiClient

/** Server image paths may be relative ("/uploads/..."); they are resolved against the API base URL. */
fun resolveImageUrl(path: String?): String? {
    if (path.isNullOrBlank()) return null
    if (path.startsWith("http://") || path.startsWith("https://")) return path
    return ApiClient.BASE_URL.trimEnd('/') + "/" + path.trimStart('/')
}

/** The model an image loader is given for a server image path. */
fun imageModel(path: String?): Any? = resolveImageUrl(path)
