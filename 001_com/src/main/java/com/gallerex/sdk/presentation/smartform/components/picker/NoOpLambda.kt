package com.gallerex.sdk.presentation.smartform.components.picker

/**
 * Returns null for every input, so all items map to the same value.
 */
object NoOpLambda : Function1<Int, Nothing?> {
    override fun invoke(p1: Int): Nothing? {
        return null
    }
}
