/*
 * A shared function on a string set that ignores its input.
 */
package com.gallerex.sdk.presentation.addresscapture

private object NoOpSetHandler : (Set<String>) -> Unit {
    override fun invoke(items: Set<String>) = Unit
}
