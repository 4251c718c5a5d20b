/*
 * Wraps a lambda as a function object; invoking it runs action once.
 */
package com.gallerex.sdk.presentation.document

class ActionWrapper(val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()

}
