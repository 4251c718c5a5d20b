/*
 * Wraps a no-argument lambda in a function object that just runs it.
 */
package com.gallerex.sdk.presentation.smartform

internal class SmartFormCallbackAction(
    @JvmField val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
