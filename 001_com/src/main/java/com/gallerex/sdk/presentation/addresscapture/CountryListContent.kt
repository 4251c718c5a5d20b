/*
 * Shows countries in a full-width lazy column whose rows come from PredictionListContent.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.common.utils.AppShapes

@Composable
internal fun CountryListContent(
    items: List<Country>,
    viewModel: AddressCaptureViewModel,
) {
    // The height is capped at a scaled 240 dp, so longer lists scroll inside the column.
    // PredictionListContent returns the LazyListScope builder that is passed as content.
    LazyColumn(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(max = AppShapes.scaledDp(240)),
        content = PredictionListContent(items, viewModel),
    )
}
