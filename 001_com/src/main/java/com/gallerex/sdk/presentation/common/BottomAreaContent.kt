/*
 * Draws the fixed bottom area as a full-width column on the theme background. The class is itself
 * a composable function, so its settings are held as constructor fields. With no primary button
 * and the secondary hidden, it shows a centered spinner unless expanded, and otherwise nothing. A
 * primary button becomes a loading button or a main action button, followed by a 4dp spacer. A
 * visible, non-null secondary button is drawn between two more 4dp spacers.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.gallerex.sdk.presentation.common.composable.ActionButtons
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.CommonSpacers
import com.gallerex.sdk.presentation.common.composable.InfiniteCircularIndicator
import com.gallerex.sdk.presentation.common.composable.LoadingButton
import com.gallerex.sdk.presentation.common.composable.resolveButtonText
import com.gallerex.sdk.presentation.theme.localSdkColors

/**
 * 底部固定区域的内容：按按钮配置展示主按钮、次按钮或加载指示。
 */
class BottomAreaContent(
    val primary: ButtonSettings?,
    val secondaryVisible: Boolean,
    val secondary: ButtonSettings?,
    val expanded: Boolean
): @Composable () -> Unit{

    @Composable
    override operator fun invoke() {
        ///底部按钮预留
        val bottomBg = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.localSdkColors.background)

        Column(
            modifier = bottomBg,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 没有任何按钮时：未展开则显示加载指示，展开则不显示内容
            if (primary == null && !secondaryVisible) {
                // The expanded flag matters only in this empty case; when it is true the column
                // stays empty.
                if (!expanded) {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        InfiniteCircularIndicator()
                    }
                }
                // Column is inline, so this returns from invoke and skips both button blocks.
                return
            }

            primary?.let { p ->
                val primaryText = p.resolveButtonText()
                // Only the primary button can be lifted above the soft keyboard, and only when
                // addImePadding is set.
                val primaryModifier =
                    if (p.addImePadding) {
                        Modifier
                            .fillMaxWidth()
                            .imePadding()
                    } else {
                        Modifier.fillMaxWidth()
                    }

                // While loading, the enabled flag is passed as outlined rather than as an enabled
                // state.
                if (p.isLoading) {
                    LoadingButton(
                        loading = true,
                        modifier = primaryModifier,
                        buttonText = primaryText,
                        outlined = p.enabled,
                        onClick = p.onClick
                    )
                } else {
                    ActionButtons.mainActionButton(
                        modifier = primaryModifier,
                        text = primaryText,
                        enabled = p.enabled,
                        onClick = p.onClick
                    )
                }
                CommonSpacers.spacerVertical4Dp()
            }

            // If secondaryVisible is true but secondary is null, nothing is drawn here; with a
            // null primary too, the column renders empty.
            if (secondaryVisible) {
                secondary?.let { s ->
                    val secondaryText = s.resolveButtonText()
                    // When a primary button is shown, this adds to its spacer, giving 8dp between
                    // the buttons.
                    CommonSpacers.spacerVertical4Dp()
                    ActionButtons.secondaryActionButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = secondaryText,
                        enabled = s.enabled,
                        onClick = s.onClick,
                    )
                    CommonSpacers.spacerVertical4Dp()

                }
            }

        }
    }
}
