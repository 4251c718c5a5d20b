/*
 * Each call returns a new SessionStateBuilder, so callers share no builder state.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.presentation.smartform.session.SessionStateBuilder

internal object SmartFormSessionProvider : () -> SessionStateBuilder {
    override operator fun invoke(): SessionStateBuilder {
        return SessionStateBuilder()
    }
}
