/*
 * Supplies a Double from the owner's random generator on each call.
 */
package com.gallerex.sdk.presentation.selfie

class RandomValueLambda(private val owner: SelfieCaptureViewModel) : (() -> Double) {
    override fun invoke(): Double = owner.random.nextDouble()
}
