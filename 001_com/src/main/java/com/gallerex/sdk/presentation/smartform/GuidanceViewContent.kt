/*
 * Renders the guidance content from whatever smart form data the given ScreenState holds at
 * composition time.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ScreenState
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormViewData

internal class GuidanceViewContent(
    private val state: ScreenState
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Casting to a nullable SmartFormViewData lets null data give a null result here, while
        // data of any other type throws ClassCastException.
        val smartFormData = (state.data as SmartFormViewData?)?.smartFormData
        // When data is missing, the section list falls back to empty and the title and subtitle
        // stay null.
        SmartFormGuidanceContent(
            title = smartFormData?.title,
            subtitle = smartFormData?.description,
            smartFormSections = smartFormData?.sections ?: emptyList()
        )
    }
}
