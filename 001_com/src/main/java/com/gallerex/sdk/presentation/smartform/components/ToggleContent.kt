/*
 * Composable content that shows CountryCodeHeader and marks it mandatory when checked is true.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

class ToggleContent(
    val checked: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        CountryCodeHeader(isMandatory = checked)
    }
}
