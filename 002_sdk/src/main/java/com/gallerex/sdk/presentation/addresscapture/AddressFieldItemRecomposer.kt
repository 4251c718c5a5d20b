/*
 * Keeps the arguments for one address field entry and, when invoked during composition, forwards
 * them unchanged to AddressFieldEntry. Both fieldState and onClick may be null and are passed on
 * without checks, so AddressFieldEntry decides how a missing error state or click handler is
 * shown.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.data.remote.model.response.AddressField
import com.gallerex.sdk.presentation.addresscapture.viewdata.AddressFieldError

private class AddressFieldItemRecomposer(
    private val field: AddressField,
    private val label: String,
    private val index: Int,
    private val isEnabled: Boolean,
    private val fieldState: AddressFieldError?,
    private val onValueChange: (String) -> Unit,
    private val onClick: (() -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        AddressFieldEntry(
            field = field,
            label = label,
            index = index,
            isEnabled = isEnabled,
            fieldState = fieldState,
            onValueChange = onValueChange,
            onClick = onClick
        )
    }
}
