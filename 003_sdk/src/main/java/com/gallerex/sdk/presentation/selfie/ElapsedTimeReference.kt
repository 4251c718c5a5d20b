/*
 * Function object that returns the view model's now() on each call.
 */
package com.gallerex.sdk.presentation.selfie

internal class ElapsedTimeReference(
    private val receiver: SelfieCaptureViewModel,
) : () -> Long {
    override fun invoke(): Long = receiver.now()
}
