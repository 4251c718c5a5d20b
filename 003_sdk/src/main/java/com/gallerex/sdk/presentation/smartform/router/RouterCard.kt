package com.gallerex.sdk.presentation.smartform.router

import kotlinx.serialization.Serializable

/**
 * A router option: the id of the target template it maps to, with an optional icon, title and
 * description.
 */
@Serializable
data class RouterCard(
    val targetTemplateId: String,
    val icon: String?,
    val title: String?,
    val description: String?,
)
