/*
 * Holds a possibly null front-image bitmap and, when composed, passes it unchanged to
 * DocumentThumbnail.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

/** Renders [DocumentThumbnail] for the given front image. */
@Suppress("ObjectPropertyNaming")
internal class FrontImagePreviewLambda(
    private val frontImage: Bitmap?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DocumentThumbnail(frontImage)
    }
}
