/*
 * Draws an inline Enter manually link, spaced from above by the large spacing step, which puts the
 * view model into manual entry when tapped.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.common.utils.SpacingSize

/**
 * Renders the "Enter manually" link.
 */
@Composable
private fun AnimatedVisibilityScope.EnterManuallyContent(viewModel: AddressCaptureViewModel) {
    // The getter builds a new lambda on each read. On tap it sets MANUAL mode, clears predictions
    // and search text, records analytics and then refreshes.
    InlineTextLink(
        text = stringResource(id = R.string.cc_address_enter_manually),
        modifier = Modifier.padding(top = SpacingSize.Large.size().dp),
        onClick = viewModel.SwitchToManualModeAction,
    )
}
