/*
 * Draws the document preview inside a BoxWithConstraints. A loading indicator appears while
 * loadingState is true, the bitmap fades in once previewVisible becomes true, and an expand toast
 * sits in the bottom-end corner. Both flags are MutableState objects owned by the caller, and
 * PreviewVisibilityEffect receives both inside an effect keyed on the bitmap. Box children are
 * stacked in call order, so the toast is drawn above the image and the image above the indicator.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.HorizontalSpacer
import com.gallerex.sdk.presentation.common.composable.LoadingIndicator
import com.gallerex.sdk.presentation.common.composable.VerticalSpacer
import com.gallerex.sdk.presentation.scanner.ExpandToast

@Composable
fun BoxWithConstraintsScope.MainImageHolderContent( bitmap : Bitmap?, loadingState : MutableState<Boolean>, previewVisible: MutableState<Boolean>, expandAction : MainImageClickNavigation){

    // This depends only on loadingState and not on the bitmap, so the indicator and the image can
    // be visible together if both flags are true.
    if(loadingState.value){
        LoadingIndicator()
    }

    if (bitmap != null) {
        // Keying on the bitmap restarts the effect only when a different Bitmap instance arrives,
        // and it does not restart on ordinary recompositions. If the bitmap becomes null, the
        // effect leaves composition and is cancelled.
        LaunchedEffect(bitmap) {
            PreviewVisibilityEffect(loadingState, previewVisible )
        }
        // The image fades in over 300 ms, starting from alpha 0.
        AnimatedVisibility(
            visible = previewVisible.value,
            enter = fadeIn(tween(300), 0f),
        ) {
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = stringResource(R.string.cc_scanner_quality_preview_image_content_description),
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxWidth().heightIn(max=maxHeight).align(Alignment.Center)
            )
        }
    }

    // The toast checks previewVisible alone, so it shows even when the bitmap is null and no image
    // is drawn.
    if(previewVisible.value){
        Row(
            modifier = Modifier.align(Alignment.BottomEnd),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                ExpandToast(R.drawable.expand_icon,stringResource(R.string.cc_scanner_quality_preview_toast_expand_text), onClick = expandAction)
                VerticalSpacer()
            }
            HorizontalSpacer()
        }
    }
}
