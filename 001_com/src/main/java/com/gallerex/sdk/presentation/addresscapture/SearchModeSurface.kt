/*
 * Wraps the country list in a raised dropdown surface for search mode.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@Composable
internal fun AnimatedVisibilityScope.SearchModeSurface(
    items: List<Country>,
    viewModel: AddressCaptureViewModel,
) {
    // The medium AppShapes shape, the SDK dropdown background color and 4 dp elevation make the
    // list a floating panel with a shadow over nearby content.
    Surface(
        shape = AppShapes.shapes().medium,
        color = MaterialTheme.getLocalSdkColors().dropdownBackground,
        elevation = 4.dp,
    ) {
        // The list caps its own height, so the surface grows only up to that limit.
        CountryListContent(items, viewModel)
    }
}
