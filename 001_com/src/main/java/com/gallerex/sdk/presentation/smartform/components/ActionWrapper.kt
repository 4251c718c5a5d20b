/*
 * Runs the captured action each time it is invoked, adding nothing.
 */
package com.gallerex.sdk.presentation.smartform.components

class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
