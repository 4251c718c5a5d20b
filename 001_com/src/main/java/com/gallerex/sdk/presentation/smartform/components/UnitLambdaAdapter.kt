package com.gallerex.sdk.presentation.smartform.components

/** Forwards each invocation to [action]. */
private class UnitLambdaAdapter(
    private val action: () -> Unit
) : () -> Unit {
    /**
     * Runs action on every call, without deduplication or guarding.
     */
    override fun invoke() {
        action()
    }
}
