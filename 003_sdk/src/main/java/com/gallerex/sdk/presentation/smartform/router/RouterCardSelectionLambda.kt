/*
 * Handles a router card tap by passing the card's target template id to the coordinator's
 * resolveRoute. The Route's other fields are filled from the card.
 */
package com.gallerex.sdk.presentation.smartform.router

import com.gallerex.sdk.data.remote.model.response.Route

class RouterCardSelectionLambda(private val router: RouterViewModel):(RouterCard) -> Unit {
    override fun invoke(card: RouterCard) {
        val route = Route(
            questionId = "",
            targetWorkflowTemplateId = card.targetTemplateId,
            constraint = null,
            icon = card.icon,
            title = card.title,
            description = card.description
        )
        router.coordinator.resolveRoute(route.targetWorkflowTemplateId)
    }
}
