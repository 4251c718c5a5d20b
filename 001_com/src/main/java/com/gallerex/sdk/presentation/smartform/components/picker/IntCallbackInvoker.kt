/*
 * Binds a fixed index to an Int callback, yielding a no-argument Function0.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

class IntCallbackInvoker(
    private val onSelect: (Int) -> Unit,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(index)
    }
}
