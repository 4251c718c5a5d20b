/*
 * A zero-argument callable whose invocation delegates entirely to resetState from BaseViewModel's
 * companion object.
 */
package com.gallerex.sdk.presentation.otp

import com.gallerex.sdk.presentation.common.BaseViewModel.Companion.resetState
import com.gallerex.sdk.presentation.otp.viewmodel.OtpViewModel

class OtpResetHandler(
    viewModel: OtpViewModel,
): () -> Unit {
    override fun invoke() {
        resetState()
    }
}
