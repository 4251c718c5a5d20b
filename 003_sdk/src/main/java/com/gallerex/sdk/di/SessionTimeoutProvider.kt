package com.gallerex.sdk.di

import com.gallerex.sdk.data.local.repository.SessionRepository

/** Reads the session timeout from the current session state. Returns -1 if it is not set. */
internal object SessionTimeoutProvider {
    /**
     * The cast throws ClassCastException if sessionDependency holds anything other than a
     * SessionRepository. The value is read from the state flow on each call, so later changes show
     * up on the next call. When sessionTimeout is null the result is -1.
     */
    val instance: () -> Int = {
        val store = sessionDependency
        (store.value as SessionRepository).stateFlow.value.sessionTimeout ?: -1
    }
}
