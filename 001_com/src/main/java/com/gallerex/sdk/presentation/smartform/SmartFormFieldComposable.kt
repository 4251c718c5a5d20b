/*
 * Composable that draws the form's top area for the given form data and selected-index state by
 * delegating to SmartFormTopArea.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.gallerex.sdk.data.remote.model.response.SmartFormData

@Composable
fun SmartFormFieldComposable(
    question: SmartFormData,
    selectedState: State<Int>,
) {
    SmartFormTopArea(question, selectedState)
}
