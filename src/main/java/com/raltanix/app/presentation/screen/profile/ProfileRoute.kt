package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState
import app.model.UserAddress

/** The address as the settings form holds it now, trimmed, for saving and for change checks. */
fun createProfileDraft(
    province: MutableState<String>,
    city: MutableState<String>,
    district: MutableState<String>,
    detail: MutableState<String>,
    receiverName: MutableState<String>,
    receiverPhone: MutableState<String>,
): UserAddress = UserAddress(
    province.value.trim(), city.value.trim(), district.value.trim(),
    detail.value.trim(), receiverName.value.trim(), receiverPhone.value.trim(),
)
