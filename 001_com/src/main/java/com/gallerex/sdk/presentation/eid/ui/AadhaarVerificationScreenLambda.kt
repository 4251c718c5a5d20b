/*
 * Renders AadhaarMiddleAreaContent from a plain AadhaarState captured at construction, not from an
 * observed State. Edits are routed to the supplied filter.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.eid.viewdata.AadhaarState

internal class AadhaarVerificationScreenLambda(
    private val viewState: AadhaarState,
    private val onValueChange: AadhaarInputFilter
) {

    @Composable
    operator fun invoke() {
        AadhaarMiddleAreaContent(
            aadhaarState = viewState,
            updateAadhaarNumber = TextValueChangeListener(onValueChange)
        )
    }

}
