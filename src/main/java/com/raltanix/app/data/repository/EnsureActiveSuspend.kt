/*
 * Gets the logged-in user, throwing if there is none, and runs the ensure-or-create step inside
 * one Room transaction.
 */
package com.raltanix.app.data.repository

import androidx.room.withTransaction
import com.raltanix.app.data.remote.AuthManager

internal suspend fun FieldSurveyRepository.ensureActiveSuspend(title: String): EnsuredFieldSurvey {
    val uid = AuthManager.getUser()?.id ?: throw IllegalStateException("请先登录")
    return db.withTransaction { ensureActiveInsertBlock(uid, title) }
}
