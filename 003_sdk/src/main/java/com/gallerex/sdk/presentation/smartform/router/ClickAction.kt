/*
 * Wraps a no-argument callback in a function object that forwards each call.
 */
package com.gallerex.sdk.presentation.smartform.router

internal class ClickAction(
    private val onClick: () -> Unit
): () -> Unit  {
    override fun invoke(): Unit = onClick()
}
