/*
 * Wraps a lambda in a function-typed object; calling the object simply runs the wrapped callback.
 */
package com.gallerex.sdk.presentation.common.composable

class CallbackInvoker(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
