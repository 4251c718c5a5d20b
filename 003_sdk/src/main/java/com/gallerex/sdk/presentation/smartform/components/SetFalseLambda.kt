/*
 * Callback that always reports false to onSelected; SetTrueLambda is its counterpart.
 */
package com.gallerex.sdk.presentation.smartform.components

@Suppress("unused")
class SetFalseLambda(private val onSelected: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelected(false)
    }
}
