/*
 * Renders the router selection screen with fixed sample data for a design-time preview: two cards,
 * each mapped to its own target template id, plus a title and description, with a no-op select
 * handler and the shared empty back action.
 */
package com.gallerex.sdk.presentation.smartform.router

import androidx.compose.runtime.Composable

@JvmField
internal val RouterSelectionPreview: @Composable () -> Unit =
    {
        val canadaCard = RouterCard(
                targetTemplateId = "T1",
                description = "Verify with a Canadian document",
                icon = "🇨🇦",
                title = "Canada",
            )
        val brazilCard = RouterCard(
                targetTemplateId = "T2",
                description = "Verify with a Brazilian document",
                icon = "🇧🇷",
                title = "Brazil",
            )
        RouterSelectionScreen(
            null,
            state =
                RouterSelectionState(
                    title = "Verify your identity",
                    description = "Choose how to continue",
                    cards = listOf(canadaCard, brazilCard),
                    smartFormTaskId = null,
                ),
            onSelect = {},
            onBack = EmptyAction.instance,
        )
    }
