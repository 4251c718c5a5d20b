/*
 * Returns a new SmartFormSession, built with no arguments, on every call; the provider holds no
 * state.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.presentation.smartform.session.SmartFormSession

/**
 * Lazily creates the [SmartFormSession] singleton.
 */
object SmartFormSessionProvider : Function0<SmartFormSession> {
    override fun invoke(): SmartFormSession = SmartFormSession()
}
