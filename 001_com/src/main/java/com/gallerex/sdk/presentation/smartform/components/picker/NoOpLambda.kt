package com.gallerex.sdk.presentation.smartform.components.picker

/**
 * Ignores its Int argument and always returns null, typed Nothing?.
 */
object NoOpLambda : Function1<Int, Nothing?> {
    override fun invoke(item: Int): Nothing? {
        return null
    }
}
