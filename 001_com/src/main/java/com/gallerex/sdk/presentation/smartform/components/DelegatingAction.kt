/*
 * Wraps an action in a new no-argument lambda that just calls it.
 */
package com.gallerex.sdk.presentation.smartform.components

fun DelegatingAction(action: () -> Unit) = { action() }
