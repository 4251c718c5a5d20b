/*
 * A shared callback object whose invoke does nothing, for places needing a () -> Unit.
 */
package com.gallerex.sdk.presentation.smartform

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
