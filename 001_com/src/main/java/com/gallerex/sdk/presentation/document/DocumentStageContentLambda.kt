/*
 * Builds a composable that renders InfoSection with the given integer.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable

internal typealias DocumentStageContentLambda = @Composable () -> Unit

internal fun DocumentStageContent(value: Int): DocumentStageContentLambda = {
    InfoSection(value)
}
