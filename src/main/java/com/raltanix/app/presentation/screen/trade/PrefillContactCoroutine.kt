/*
 * Fills a receiver contact form from the current user's profile fetched from the server, leaving
 * any field the user has already edited alone. Each field pairs a value state with a touched flag,
 * and a field is written only while its flag is false. Saved address values are tried first, then
 * the account name and phone. A failed or unsuccessful request changes nothing.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun PrefillContactCoroutine(
    nameTouched: MutableState<Boolean>,
    receiverName: MutableState<String>,
    phoneTouched: MutableState<Boolean>,
    receiverPhone: MutableState<String>,
    provinceTouched: MutableState<Boolean>,
    receiverProvince: MutableState<String>,
    cityTouched: MutableState<Boolean>,
    receiverCity: MutableState<String>,
    districtTouched: MutableState<Boolean>,
    receiverDistrict: MutableState<String>,
    addressTouched: MutableState<Boolean>,
    receiverAddress: MutableState<String>,
) {
    try {
        val response = ApiClient.apiService.getCurrentUser()
        if (response.isSuccessful) {
            val user = response.body()?.data
            // Continues only when the stored user's id equals the fetched user's id, so another
            // account's profile is never applied.
            if (user != null && AuthManager.getUser()?.id == user.id) {
                val savedUser = AuthManager.getUser()
                if (savedUser == null || user.id == savedUser.id) {
                    AuthManager.saveUser(user)
                }
                val address = user.address

                if (address != null) {
                    if (!nameTouched.value) {
                        // The address receiver name is passed first and the account name second.
                        receiverName.value = pickNonBlank(address.receiverName, user.name)
                    }
                    if (!phoneTouched.value) {
                        receiverPhone.value = pickNonBlank(address.receiverPhone, user.phone)
                    }
                    // Region fields change only when the server value is non-blank, so a blank
                    // server value keeps whatever the field already holds.
                    if (!provinceTouched.value && !address.province.isNullOrBlank()) {
                        receiverProvince.value = address.province
                    }
                    if (!cityTouched.value && !address.city.isNullOrBlank()) {
                        receiverCity.value = address.city
                    }
                    if (!districtTouched.value && !address.district.isNullOrBlank()) {
                        receiverDistrict.value = address.district
                    }
                    // The detail line also needs the field to be blank right now, so an existing
                    // untouched entry is never replaced.
                    if (!addressTouched.value && !address.detail.isNullOrBlank() && receiverAddress.value.isBlank()) {
                        receiverAddress.value = address.detail
                    }
                }

                // This fallback runs even when the address is null. For example, with no address
                // and an untouched blank name, the field gets the user's name, or an empty string
                // if there is none.
                if (!nameTouched.value && receiverName.value.isBlank()) {
                    receiverName.value = user.name.orEmpty()
                }
                if (!phoneTouched.value && receiverPhone.value.isBlank()) {
                    receiverPhone.value = user.phone.orEmpty()
                }
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the surrounding coroutine can stop, instead of being
        // swallowed by the generic catch below.
        throw e
    } catch (e: Exception) {
        // 预填失败时保持表单原样
    }
}
