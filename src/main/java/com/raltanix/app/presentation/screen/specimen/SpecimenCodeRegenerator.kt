package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.remote.formatCode
import com.raltanix.app.data.remote.parseSpecimenCode

/**
 * This is used as a callback. It dismisses the duplicate-code dialog and writes a replacement
 * code, for example parsed number 41 becomes formatCode(42, prefix).
 */
internal class SpecimenCodeRegenerator(private val showDuplicateCodeDialog: MutableState<Boolean>, private val specimenCode: MutableState<String>) : () -> Unit {
    override fun invoke() {
        showDuplicateCodeDialog.value = false
        // Next number in the same sequence, or a fresh code if it can't be parsed or would overflow
        specimenCode.value = parseSpecimenCode(specimenCode.value)
            ?.let { v -> if (v.number == Int.MAX_VALUE) null else formatCode(v.number + 1, v.prefix) }
            ?: AuthManager.generateSpecimenCode()
    }
}
