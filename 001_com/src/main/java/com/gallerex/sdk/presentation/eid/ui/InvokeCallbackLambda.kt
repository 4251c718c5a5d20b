/*
 * Function object that forwards each invoke to the wrapped callback, nothing more.
 */
package com.gallerex.sdk.presentation.eid.ui

class InvokeCallbackLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
