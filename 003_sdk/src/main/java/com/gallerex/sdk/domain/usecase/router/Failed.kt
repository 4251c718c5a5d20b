/*
 * Router outcome carrying the exception that stopped a workflow switch.
 */
package com.gallerex.sdk.domain.usecase.router

data class Failed(val error: Exception) : Router
