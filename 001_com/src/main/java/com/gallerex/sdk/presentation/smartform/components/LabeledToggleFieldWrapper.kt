/*
 * Holds a document side label as a composable slot value; the stored selected flag is passed on as
 * isRequired.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class LabeledToggleFieldWrapper(
    private val text: String,
    private val selected: Boolean,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SingleDocUploadUtils.DocumentSideLabel(text = text, isRequired = selected, modifier = modifier)
    }
}
