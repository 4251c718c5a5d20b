/*
 * Binds a fixed index to an Int callback so it can be used where a no-argument () -> Unit is
 * needed.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

class ValueSelectAction(
    private val onSelect: (Int) -> Unit,
    private val index: Int
) : Function0<Unit> {

    override fun invoke() {
        this.onSelect.invoke(this.index)
    }
}
