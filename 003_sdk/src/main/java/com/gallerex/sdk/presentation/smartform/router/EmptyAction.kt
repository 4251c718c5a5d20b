package com.gallerex.sdk.presentation.smartform.router

/** Shared no-op action. */
internal object EmptyAction {
    /**
     * One shared instance, so callers that take an action can pass the same lambda each time.
     */
    val instance: () -> Unit = {}
}
