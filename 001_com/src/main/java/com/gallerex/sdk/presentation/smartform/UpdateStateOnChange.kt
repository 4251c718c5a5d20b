/*
 * Callback that stores each SmartFormBase it receives in the shared state holder, replacing the
 * previous value.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.MutableState

class UpdateStateOnChange(
    private val stateHolder: MutableState<SmartFormBase?>,
) : (SmartFormBase) -> Unit {

    override fun invoke(result: SmartFormBase) {
        stateHolder.value = result
    }
}
