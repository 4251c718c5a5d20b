/*
 * Adapts a no-argument action to Function0, running it on each invoke.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

class CallbackInvoker(
    private val action: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
