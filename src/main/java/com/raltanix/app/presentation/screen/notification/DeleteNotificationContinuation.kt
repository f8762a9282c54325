package com.raltanix.app.presentation.screen.notification

import com.raltanix.app.data.remote.ApiClient

internal class DeleteNotificationContinuation : suspend (Int) -> Boolean {
  /** Delete one notification and report whether the server confirmed it. */
  override suspend operator fun invoke(id: Int): Boolean {
    val resp = ApiClient.apiService.deleteNotification(id)
    // The delete counts only when both the HTTP status and the body flag report success. A null
    // body counts as a failure.
    return resp.raw().isSuccessful && resp.body()?.isSuccess == true
  }
}
