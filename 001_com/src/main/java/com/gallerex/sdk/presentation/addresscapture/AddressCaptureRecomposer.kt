package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable

/**
 * Recomposes the address capture view.
 */
@Composable
fun AddressCaptureRecomposer() = AddressCaptureView()
