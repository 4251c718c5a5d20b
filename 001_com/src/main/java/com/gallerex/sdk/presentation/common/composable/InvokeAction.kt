/*
 * Delegates invocation directly to the wrapped action, so calling this object runs that action.
 */
package com.gallerex.sdk.presentation.common.composable

@Suppress("unused")
class InvokeAction(private val action: () -> Unit) : () -> Unit by action
