/*
 * A route destination that carries an Exception as its error.
 */
package com.gallerex.sdk.presentation.smartform.router

data class Failed(
    val error: Exception,
) : RouteDestination
