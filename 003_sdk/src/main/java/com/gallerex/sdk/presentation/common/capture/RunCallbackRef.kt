package com.gallerex.sdk.presentation.common.capture

/** invokes the wrapped function reference. */
private class RunCallbackRef(private val callback: () -> Unit) : () -> Unit {
    /**
     * Same behaviour as the plain callback wrapper; both just invoke what they hold.
     */
    override fun invoke(): Unit = callback()
}
