/*
 * Wraps a no-argument action so it can be passed as a function object.
 */
package com.gallerex.sdk.presentation.document

internal class ActionWrapperLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
