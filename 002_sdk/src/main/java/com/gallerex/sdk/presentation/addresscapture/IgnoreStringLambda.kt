/*
 * A single shared string callback that does nothing and discards whatever value it receives.
 */
package com.gallerex.sdk.presentation.addresscapture

internal object IgnoreStringLambda : Function1<String, Unit> {
    override fun invoke(it: String) {
    }

}
