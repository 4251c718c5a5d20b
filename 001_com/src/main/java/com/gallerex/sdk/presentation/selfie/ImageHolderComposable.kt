/*
 * Thin composable entry point that passes the bitmap and retry callback unchanged to
 * MainImageHolder.
 */
package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

@Composable
internal fun ImageHolderComposable(
    bitmap: Bitmap?,
    onRetry: () -> Unit,
) {
    MainImageHolder(bitmap, onRetry)
}
