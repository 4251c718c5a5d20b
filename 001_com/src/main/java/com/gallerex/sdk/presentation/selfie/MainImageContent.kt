/*
 * Shows a captured bitmap as a centered preview inside a BoxWithConstraints. It spans the full
 * width, capped at the given height.
 */
package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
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

@Composable
internal fun BoxWithConstraintsScope.MainImageContent(bitmap: Bitmap, maxHeight: Dp) {
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = stringResource(R.string.cc_scanner_quality_preview_image_content_description),
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(max = maxHeight)
                .align(Alignment.Center),
        contentScale = ContentScale.Fit
    )
}
