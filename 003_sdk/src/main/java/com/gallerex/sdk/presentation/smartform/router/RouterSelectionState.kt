/*
 * Serializable router screen state: optional header texts, the cards and an optional task id.
 */
package com.gallerex.sdk.presentation.smartform.router

import kotlinx.serialization.Serializable

@Serializable
data class RouterSelectionState(
    val title: String?,
    val description: String?,
    val cards: List<RouterCard>,
    val smartFormTaskId: String? = null
)
