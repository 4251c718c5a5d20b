/*
 * Wraps a no-argument action in a class that forwards every invocation to it.
 */
package com.gallerex.sdk.presentation.common.composable

class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()

}
