/*
 * A shared callback that does nothing when invoked.
 */
package com.gallerex.sdk.presentation.common.composable

internal object EmptyUnitLambda : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
