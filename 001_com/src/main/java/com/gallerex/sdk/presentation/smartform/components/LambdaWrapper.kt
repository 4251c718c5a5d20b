package com.gallerex.sdk.presentation.smartform.components

// Wraps an action and runs it when invoked
class LambdaWrapper(private val action: () -> Unit) : () -> Unit {
    /**
     * Each call runs the action again; no result is kept.
     */
    override fun invoke() {
        action()
    }
}
