/*
 * One roadmap entry with its position, title, optional subtitle and completion flag.
 */
package com.gallerex.sdk.presentation.common.composable

data class RoadmapStage(
    val index: Int,
    val title: String,
    val subTitle: String?,
    val completed: Boolean = false
)
