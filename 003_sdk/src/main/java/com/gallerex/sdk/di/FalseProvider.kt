package com.gallerex.sdk.di

/**
 * Provider that always supplies `false`.
 */
object FalseProvider : Function0<Boolean> {
    /**
     * Used as a provider argument, so the Boolean is always false.
     */
    override fun invoke(): Boolean = false
}
