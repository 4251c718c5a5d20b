/*
 * String callback that ignores its input, for fields needing no handler.
 */
package com.gallerex.sdk.presentation.addresscapture

internal object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
