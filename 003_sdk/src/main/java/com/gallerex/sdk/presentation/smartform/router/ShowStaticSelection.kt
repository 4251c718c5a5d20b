/*
 * A route destination that holds a list of Route response models.
 */
package com.gallerex.sdk.presentation.smartform.router

internal data class ShowStaticSelection(
    val routes: List<com.gallerex.sdk.data.remote.model.response.Route>,
) : RouteDestination
