/*
 * Provides a shared callback that returns Unit and does nothing.
 */
package com.gallerex.sdk.presentation.addresscapture

/**
 * No-op callback.
 */
object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
