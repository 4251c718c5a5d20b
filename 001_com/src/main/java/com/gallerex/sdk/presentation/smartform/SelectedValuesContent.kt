/*
 * Composable that passes the selected values straight to PublishStageLocaleFilter.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable

@Composable
fun SelectedValuesContent(
    selectedValues: Set<String>
) {
    PublishStageLocaleFilter(selectedValues)
}
