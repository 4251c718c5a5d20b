/*
 * Shared singleton function that does nothing when invoked.
 */
package com.gallerex.sdk.presentation.document

object NoOpUnitLambda : () -> Unit {
    override fun invoke() {}
}
