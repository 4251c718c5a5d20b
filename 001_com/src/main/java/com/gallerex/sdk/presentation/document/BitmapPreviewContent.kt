/*
 * Private composable that passes a bitmap and its image action state straight to MainImageHolder.
 */
package com.gallerex.sdk.presentation.document

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

@Composable
private fun Content(
    bitmap: Bitmap,
    imageState: MainImageAction,
) {
    MainImageHolder(
        bitmap = bitmap,
        imageState = imageState
    )
}
