/*
 * A composable alias that renders AddressCaptureCountryView with no arguments.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable

@Composable
fun AddressCaptureSectionRecomposer() = AddressCaptureCountryView()
