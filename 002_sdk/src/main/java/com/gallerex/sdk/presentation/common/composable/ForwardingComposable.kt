/*
 * Holds every argument for ChipComponent so a chip can be handed around as a plain composable
 * lambda; invoking it composes ChipComponent with the stored values, passed by name, so parameter
 * order does not matter here.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import com.gallerex.sdk.domain.model.BottomLogoState

class ForwardingComposable(
    private val text: String,
    private val item: BottomLogoState,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val borderColor: Long,
    private val onClick: () -> Unit,
    private val loading: Boolean,
    private val content: @Composable (ListItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ChipComponent(
            text = text,
            item = item,
            enabled = enabled,
            selected = selected,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            borderColor = borderColor,
            onClick = onClick,
            loading = loading,
            content = content,
        )
    }
}
