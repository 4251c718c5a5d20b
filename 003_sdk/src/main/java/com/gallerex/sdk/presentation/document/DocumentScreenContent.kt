/*
 * Renders no layout of its own and only hands the error state and its handler to
 * DocumentIdUploadErrorEffect.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ErrorState

@Composable
internal fun DocumentScreenContent(
    viewState: ErrorState?,
    onEvent: OnErrorHandled,
) {
    DocumentIdUploadErrorEffect(viewState, onEvent)
}
