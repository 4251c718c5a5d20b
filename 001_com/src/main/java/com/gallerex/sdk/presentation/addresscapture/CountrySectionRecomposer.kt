package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Country

/**
 * Recomposes the country selector row.
 */
@Composable
fun CountrySectionRecomposer(country: Country, onOpen: () -> Unit) = CountrySelectorRow(country, onOpen)
