/*
 * Draws the captured bitmap as the AnimatedVisibility content of MainImageHolderContent. It sizes
 * and places the image using the enclosing BoxWithConstraints scope and the height captured there.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.gallerex.sdk.R

internal class PreviewImageContent(
    private val bitmap: Bitmap,
    private val scope: BoxWithConstraintsScope,
    private val maxHeight: Dp,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(visibilityScope: AnimatedVisibilityScope): Unit = with(visibilityScope) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = stringResource(
                id = R.string.cc_scanner_quality_preview_image_content_description
            ),
            modifier = with(scope) {
                // align is only available in a box scope, so the outer BoxWithConstraintsScope is
                // used here rather than the visibility scope. Width fills the box, height is
                // capped at the box's maxHeight, and ContentScale.Fit keeps the whole image
                // visible at its aspect ratio.
                Modifier
                    .fillMaxWidth()
                    .heightIn(max = maxHeight)
                    .align(Alignment.Center)
            },
            contentScale = ContentScale.Fit
        )
    }
}
