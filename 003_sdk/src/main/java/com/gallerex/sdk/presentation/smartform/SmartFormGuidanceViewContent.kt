/*
 * Composable column content that shows smart form guidance, taking the title, description and
 * sections from the capture state's data.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.CaptureUiState
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormViewData

internal class SmartFormGuidanceViewContent(
    private val state: CaptureUiState,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The nullable cast accepts null data, which gives a null title and subtitle and an empty
        // section list. Data of any other type makes the cast throw.
        val smartFormData = (state.data as SmartFormViewData?)?.smartFormData
        SmartFormGuidanceContent(
            title = smartFormData?.title,
            subtitle = smartFormData?.description,
            smartFormSections = smartFormData?.sections ?: emptyList(),
        )
    }
}
