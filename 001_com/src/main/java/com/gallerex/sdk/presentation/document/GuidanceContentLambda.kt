/*
 * Builds a composable with a ColumnScope receiver that renders InfoSection with the given integer,
 * for column content.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal typealias GuidanceContentLambda = @Composable ColumnScope.() -> Unit

internal fun GuidanceContent(value: Int): GuidanceContentLambda = {
    InfoSection(value)
}
