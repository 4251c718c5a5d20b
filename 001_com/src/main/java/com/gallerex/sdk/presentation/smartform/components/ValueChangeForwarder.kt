/*
 * Adapts callback to a (String) -> Unit by calling it with each text unchanged.
 */
package com.gallerex.sdk.presentation.smartform.components

internal class ValueChangeForwarder(
    private val callback: PermissionResultHandler,
) : (String) -> Unit {
    override fun invoke(text: String) {
        callback(text)
    }
}
