/*
 * A single shared function object that does nothing when it is invoked.
 */
package com.gallerex.sdk.presentation.common.composable

@Suppress("unused")
object EmptyLambda : () -> Unit by {}
