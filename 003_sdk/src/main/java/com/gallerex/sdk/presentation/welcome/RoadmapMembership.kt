/*
 * Immutable value pairing an optional task id with an on-roadmap flag.
 */
package com.gallerex.sdk.presentation.welcome

internal data class RoadmapMembership(
    val taskId: String?,
    val onRoadmap: Boolean
)
