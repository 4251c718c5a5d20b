/*
 * Holds a footer's modifier, document item, enabled flag, language config and country entries, so
 * a caller can pass them as one object and draw them later.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.presentation.common.utils.Language

/** Re-runs [Footer] with the captured arguments. */
class ItemContentLambda
    (
    private val modifier: Modifier,
    private val item: DocumentModel,
    private val enabled: Boolean,
    private val config: Language,
    private val entries: List<Country>,
) {
    // Each call forwards all five fields unchanged.
    @Composable
    operator fun invoke() {
        Footer(
            modifier = modifier,
            item = item,
            enabled = enabled,
            config = config,
            entries = entries
        )
    }
}
