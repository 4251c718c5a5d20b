/*
 * Wraps one DocumentSelectorCard call with its arguments fixed at construction, so the card can be
 * passed wherever a composable lambda with no parameters is expected.
 */
package com.gallerex.sdk.presentation.common.composable.documentselector

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class DocumentSelectorCardRecomposer(
    private val modifier: Modifier,
    private val item: DocumentSelectorCardData,
    private val color: Color?,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DocumentSelectorCard(modifier, item, color, enabled, onClick)
    }
}
