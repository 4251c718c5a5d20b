/*
 * Restart lambda that reruns selectEidScreen with the arguments it captured whenever Compose
 * recomposes that scope.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gallerex.sdk.domain.eid.EidScheme
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

private class EidSelectionScreenRecompose(
    private val schemes: List<EidScheme>,
    private val state: OtpInputState,
    private val viewModel: EidViewModel,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags are combined with 1 and passed through updateChangedFlags; the changed
        // value passed in is ignored.
        selectEidScreen(schemes, state, viewModel, composer, updateChangedFlags(changedFlags or 1))
    }
}
