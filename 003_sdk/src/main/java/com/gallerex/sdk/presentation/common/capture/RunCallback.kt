package com.gallerex.sdk.presentation.common.capture

/** invokes the wrapped callback. */
private class RunCallback(private val callback: () -> Unit) : () -> Unit {
    /**
     * Delegates with no extra work, so exceptions from the callback propagate to the caller.
     */
    override fun invoke(): Unit = callback()
}
