/*
 * Wraps an action as a function object that runs it on each invoke.
 */
package com.gallerex.sdk.presentation.eid.ui

class InvokeActionLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
