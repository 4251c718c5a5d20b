/*
 * Provides one shared no-argument lambda that always returns false.
 */
package com.gallerex.sdk.presentation.common.composable

object AlwaysFalseLambda : () -> Boolean {
    override fun invoke(): Boolean = false
}
