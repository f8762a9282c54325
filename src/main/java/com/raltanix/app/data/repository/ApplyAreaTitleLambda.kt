/*
 * Sets a survey's title from its district and township, but only when the current title is empty
 * or a known placeholder. The write succeeds only if the stored title still equals the one read
 * here, so a title changed in between is kept.
 */
package com.raltanix.app.data.repository

import com.raltanix.app.data.remote.AuthManager
import app.image.PlaceholderTitleChecker

internal suspend fun FieldSurveyRepository.applyAutomaticAreaTitle(
        district: String,
        township: String,
        clientUuid: String
    ): Boolean {
        val ownerId = AuthManager.user?.id ?: return false
        // District "A" and township "B" give "A · B". A blank township, or one equal to the
        // district, gives "A". A blank district falls back to the township, and both blank returns
        // false.
        val areaTitle = district.trim().takeIf { it.isNotEmpty() }
            ?.let { area ->
                township.trim().takeIf { it.isNotEmpty() && it != area }?.let { "$area · $it" } ?: area
            }
            ?: township.trim().takeIf { it.isNotEmpty() }
            ?: return false

        val survey = surveyDao.getSurvey(ownerId, clientUuid) ?: return false
        val currentTitle = survey.title.trim()
        val needsAreaTitle = currentTitle.isEmpty() ||
            currentTitle == "..." ||
            currentTitle == "…" ||
            currentTitle == "未命名调查" ||
            currentTitle == "今日采集" ||
            currentTitle == "今日采集路线" ||
            PlaceholderTitleChecker.placeholderTitleRegex.matches(currentTitle)
        if (!needsAreaTitle) return false
        val now = System.currentTimeMillis()
        return surveyDao.updateTitleIfMatches(clientUuid, ownerId, survey.title, areaTitle.take(120), now) > 0
    }
