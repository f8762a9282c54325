package com.raltanix.app.data.remote

import app.model.ExportGenerateRequest
import java.io.IOException

/** Specimen data export of the signed-in user, as the data-export screen asks for it. */
object ExportRepository {
    /**
     * Asks the server for an export with these filters and returns its download link, checked to
     * belong to this user on the app's own server. A failure throws with the server's message; a
     * missing or foreign link throws without one, so the screen shows its own text.
     */
    suspend fun generateExport(request: ExportGenerateRequest): String {
        val owner = AuthManager.user?.id ?: throw SessionExpiredException()
        val response = ApiClient.apiService.generateExport(request, owner)
        val body = response.body()
        if (!response.isSuccessful || body?.success != true) {
            throw IOException(body?.message ?: ApiErrors.resolveErrorMessage(response.code(), response.errorBody()?.string()))
        }
        return ExportUrlValidator.validateExportUrl(owner, ApiClient.baseUrlOr("https://api.example/"), body.data?.downloadUrl.orEmpty())
            ?: throw IOException()
    }
}
