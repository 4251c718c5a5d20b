/*
 * Wraps a PrimerAction as a plain no-argument function and forwards each invoke to it.
 */
package com.gallerex.sdk.presentation.permission

private class CallbackInvokeLambda(private val callback: PrimerAction) :
    Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
