/*
 * Column content with a full-width take-picture button whose clicks go to the view model's
 * onShutterTapped. It is enabled only when the shared shutter-pressed flag is true and the
 * screen's capture source is LIVE, so a false flag keeps it disabled even with a live source.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.common.capture.CaptureSource
import com.gallerex.sdk.presentation.common.composable.PrimaryButton
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScreenState
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressViewModel

class TakePictureButtonContent(
    private val proofOfAddressState: ProofOfAddressScreenState,
    private val viewModel: ProofOfAddressViewModel,
    private val shutterPressedState: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.invoke() {
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.cc_take_picture),
            enabled = shutterPressedState.value && proofOfAddressState.captureSource == CaptureSource.LIVE,
            onClick = ShutterTapFunctionReference(viewModel)
        )
    }
}
