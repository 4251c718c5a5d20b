/*
 * Stores a nullable label, two Long colors, a click handler, an enabled flag, a test tag and
 * column content. Invoking it as a no-argument composable calls ScreenView.NonOverlay with them,
 * and unlike the boxed variant no BoxScope is involved.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class LabeledActionButtonLambda(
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
        ScreenView.NonOverlay(label, containerColor, contentColor, onClick, enabled, testTag, content)
    }
}
