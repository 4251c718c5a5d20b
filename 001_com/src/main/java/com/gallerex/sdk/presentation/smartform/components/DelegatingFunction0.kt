/*
 * Wraps a no-argument callback; invoking the wrapper just calls it.
 */
package com.gallerex.sdk.presentation.smartform.components

internal class DelegatingFunction0(private val function: () -> Unit) : () -> Unit {
    override fun invoke() {
        function()
    }
}
