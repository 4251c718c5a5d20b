/*
 * Wraps a callback in a named function object that forwards each invocation unchanged.
 */
package com.gallerex.sdk.presentation.common.composable.documentselector

class OnClickLambda(private val onClick: () -> Unit) : 
    () -> Unit {
    override fun invoke() {
        onClick()
    }
}
