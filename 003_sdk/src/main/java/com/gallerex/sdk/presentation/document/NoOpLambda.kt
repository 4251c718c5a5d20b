/*
 * A reusable () -> Unit that does nothing when invoked.
 */
package com.gallerex.sdk.presentation.document

internal object NoOpLambda : (() -> Unit) {
    override fun invoke() { }
}
