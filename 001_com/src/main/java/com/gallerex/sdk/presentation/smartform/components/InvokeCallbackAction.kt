/*
 * Zero-argument callback that forwards each invocation to the captured action.
 */
package com.gallerex.sdk.presentation.smartform.components

internal class InvokeCallbackAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
