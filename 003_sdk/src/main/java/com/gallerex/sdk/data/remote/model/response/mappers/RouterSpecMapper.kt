/*
 * Builds a router specification from a form by finding the router section and turning its
 * questions into routes to workflow templates. Titles and descriptions come from a locale resolver
 * built from the optional translations and the preferred locale. Risk scores are gathered from
 * every other section. Returns null when the form has no router section.
 */
package com.gallerex.sdk.data.remote.model.response.mappers

import com.gallerex.sdk.data.remote.model.response.FormDto
import com.gallerex.sdk.data.remote.model.response.FormTranslationsDto
import com.gallerex.sdk.data.remote.model.response.Route
import com.gallerex.sdk.data.remote.model.response.RouteMode
import com.gallerex.sdk.data.remote.model.response.RouterSpec
import com.gallerex.sdk.data.remote.model.response.toModel
import com.gallerex.sdk.presentation.smartform.translation.SmartFormLocaleResolver

internal const val ROUTER_SECTION_ID = "section_routes_components"
internal const val ROUTER_SMART_FORM_TYPE = "router_smart_form"

internal fun extractRouterSpec(
    form: FormDto,
    translations: FormTranslationsDto? = null,
    preferredLocale: String = "en",
): RouterSpec? {
    // find takes the first section with this id, so any later duplicates are ignored.
    val section = form.sections.find { it.sectionId == ROUTER_SECTION_ID } ?: return null
    val resolver = SmartFormLocaleResolver(translations?.toModel(), preferredLocale)
    return RouterSpec(
        mode = if (section.routeMode == "static") RouteMode.STATIC else RouteMode.CONDITIONAL,
        sectionConstraint = section.constraint?.condition,
        allowedTemplateIds = form.workflowTemplateIds ?: emptyList(),
        routes = section.questions.mapNotNull { q ->
            val val_ = q.component.value?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            Route(
                questionId = q.questionId,
                targetWorkflowTemplateId = val_,
                constraint = q.constraint?.condition,
                icon = q.component.icon,
                title = resolver.getQuestionTitle(section.sectionId, q.questionId),
                description = resolver.getQuestionDescription(section.sectionId, q.questionId)
            )
        },
        riskScoresByField = form.sections
            .filter { it.sectionId != ROUTER_SECTION_ID }
            .flatMap { s -> s.questions.mapNotNull { q -> q.countryRiskScores?.let { "${s.sectionId}.${q.questionId}" to it } } }
            .toMap(),
        sectionTitle = resolver.getSectionTitle(ROUTER_SECTION_ID).takeIf { it.isNotBlank() },
        sectionDescription = resolver.getSectionDescription(ROUTER_SECTION_ID).takeIf { it.isNotBlank() }
    )
}
