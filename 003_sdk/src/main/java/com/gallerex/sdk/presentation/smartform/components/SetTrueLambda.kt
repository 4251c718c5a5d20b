/*
 * Callback that always reports true to onSelected, whatever the current state.
 */
package com.gallerex.sdk.presentation.smartform.components

@Suppress("unused")
class SetTrueLambda(private val onSelected: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelected(true)
    }
}
