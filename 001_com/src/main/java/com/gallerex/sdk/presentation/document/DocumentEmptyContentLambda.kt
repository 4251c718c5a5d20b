/*
 * Composable shown for an empty document state; it renders only MainImage.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable

internal typealias DocumentEmptyContentLambda = @Composable () -> Unit

internal val DocumentEmptyContent: DocumentEmptyContentLambda = {
    MainImage()
}
