/*
 * Singleton no-op action: invoking it does nothing.
 */
package com.gallerex.sdk.presentation.common.composable

object EmptyLambda2 : () -> Unit {
    override fun invoke() = Unit
}
