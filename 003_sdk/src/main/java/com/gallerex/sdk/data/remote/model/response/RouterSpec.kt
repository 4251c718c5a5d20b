/*
 * Carries one routing setup: its mode, allowed template ids, routes, per-field risk scores and
 * optional section text.
 */
package com.gallerex.sdk.data.remote.model.response

/**
 * As a data class, equals and copy cover all seven properties; the section title and description
 * default to null.
 */
data class RouterSpec(
    val mode: RouteMode,
    val sectionConstraint: String?,
    val allowedTemplateIds: List<String>,
    val routes: List<Route>,
    val riskScoresByField: Map<String, Map<String, Int>>,
    val sectionTitle: String? = null,
    val sectionDescription: String? = null
)
