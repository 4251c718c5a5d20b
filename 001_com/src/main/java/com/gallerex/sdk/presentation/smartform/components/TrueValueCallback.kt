/*
 * Zero-argument callback that always reports true to onChange.
 */
package com.gallerex.sdk.presentation.smartform.components

internal class TrueValueCallback(private val onChange: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onChange(true)
    }
}
