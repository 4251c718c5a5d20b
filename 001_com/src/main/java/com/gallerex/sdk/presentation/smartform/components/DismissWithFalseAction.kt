/*
 * Turns a Boolean callback into a no-argument action that always reports false.
 */
package com.gallerex.sdk.presentation.smartform.components

internal class DismissWithFalseAction(
    private val onResult: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onResult(false)
    }
}
