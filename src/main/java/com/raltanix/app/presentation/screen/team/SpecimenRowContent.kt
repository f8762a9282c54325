/*
 * Restart entry that recomposes SpecimenStatusChip for the captured specimen, passing the captured
 * change flags with the lowest bit set rather than the flags handed to invoke.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.Composer
import util.ComposeHelpers
import app.model.Specimen
import kotlin.jvm.functions.Function2

/**
 * Restart lambda that recomposes [StatusChip] for the captured specimen.
 */
class SpecimenRowContent(
    private val `$$changed`: Int,
    private val `$specimen`: Specimen,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        ComposeHelpers.emit(composer, `$$changed` or 1) { SpecimenStatusChip(`$specimen`) }
    }
}
