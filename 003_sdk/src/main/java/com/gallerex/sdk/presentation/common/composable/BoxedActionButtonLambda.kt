/*
 * Holds a box scope, a nullable label, two Long colors, a click handler, an enabled flag, a test
 * tag and column content, so that a no-argument composable can stand in for them. Invoking it
 * calls ScreenView.Overlay with those values in constructor order, passing the box scope as an
 * ordinary argument.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class BoxedActionButtonLambda(
    private val boxScope: BoxScope,
    private val label: String?,
    private val containerColor: Long,
    private val contentColor: Long,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val testTag: String,
    private val content: @Composable (ColumnScope.() -> Unit)
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScreenView.Overlay(boxScope, label, containerColor, contentColor, onClick, enabled, testTag, content)
    }
}
