/*
 * Shows an indeterminate circular progress spinner in the SDK theme's primary color. Its size
 * comes from a preset or from explicit dimensions.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.theme.localSdkColors

@Composable
fun InfiniteCircularIndicator(
    size: IndicatorSize = IndicatorSize.Medium,
    label: String = "Loading",
    diameter: Dp? = null,
    strokeWidth: Dp? = null
) {
    val color = MaterialTheme.localSdkColors.primary

    // An explicit strokeWidth wins; otherwise Small, Medium and Large give 2, 3 and 4 dp.
    val stroke = strokeWidth ?: when (size) {
        IndicatorSize.Small -> 2.dp
        IndicatorSize.Medium -> 3.dp
        IndicatorSize.Large -> 4.dp
    }
    // The diameter follows the same rule on its own. For example, Large with diameter = 40.dp
    // draws 40 dp wide with the preset 4 dp stroke.
    val dia = diameter ?: when (size) {
        IndicatorSize.Small -> 24.dp
        IndicatorSize.Medium -> 36.dp
        IndicatorSize.Large -> 48.dp
    }

    // The label becomes the accessibility content description, and the fixed test tag lets UI
    // tests find the spinner.
    val m = Modifier
        .size(dia)
        .semantics { contentDescription = label }
        .testTag("ProgressIndicator")

    CircularProgressIndicator(
        modifier = m,
        color = color,
        strokeWidth = stroke
    )
}
