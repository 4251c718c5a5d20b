/*
 * Draws one autocomplete row as full-width clickable text, then spacing and, except after the last
 * row, a divider. predictions supplies the row; predictionsForDivider sets where dividers go.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.common.composable.CommonSpacers
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.getLocalSdkTypography

import com.google.android.libraries.places.api.model.AutocompletePrediction

internal class PredictionItemContent(
    val predictions: List<AutocompletePrediction>,
    val predictionsForDivider: List<AutocompletePrediction>,
    val viewModel: AddressCaptureViewModel,
) {

    /**
     * Extension on LazyItemScope so it can be called from a lazy list item lambda; index must be a
     * valid position in predictions or the lookup throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val prediction = predictions[index]

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = PredictionClickAction(viewModel, prediction))
                .defaultMinSize(minHeight = 56.dp)
                .padding(
                    horizontal = SpacingSize.Large.value().dp,
                    vertical = SpacingSize.Medium.value().dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // getFullText(null) returns the prediction's whole text with no style span applied;
            // weight(1f) gives the text the row's free width.
            Text(
                text = prediction.getFullText(null).toString(),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.getLocalSdkColors().primaryText,
                style = MaterialTheme.getLocalSdkTypography().body,
            )
        }
        // With three rows lastIndex is 2, so rows 0 and 1 get spacer, divider, spacer and row 2
        // gets one spacer; an empty divider list never draws one.
        if (index < predictionsForDivider.lastIndex) {
            CommonSpacers.spacerVertical4Dp()
            Divider(
                color = MaterialTheme.getLocalSdkColors().divider,
                thickness = 0.5.dp
            )

            CommonSpacers.spacerVertical4Dp()
        } else {
            CommonSpacers.spacerVertical4Dp()
        }
    }
}
