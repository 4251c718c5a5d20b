/*
 * Wraps a no-argument action so that invoking this object runs it once.
 */
package com.gallerex.sdk.presentation.smartform.components

class NoArgDelegate(val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
