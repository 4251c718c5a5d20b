/*
 * Shows a full-screen, pinch-zoomable view of one bitmap, with an instruction toast at the top and
 * a collapse toast at the bottom. ImageQualityCheckerZoomView reads the zoom view model's screen
 * state, takes the bitmap from the ZoomBitmapHolder stored as its data, and passes it to Content
 * together with the view model's back handler. Content stacks the image and both toasts in one
 * Box. MainImage keeps its own scale and offset state, which gesture callbacks update and the
 * graphics layer reads when drawing.
 */
package com.gallerex.sdk.presentation.common.qualitycheckerzoom

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.ScreenState
import com.gallerex.sdk.presentation.common.composable.CommonSpacers
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.scanner.ToastDocumentImagePreview
import com.gallerex.sdk.presentation.theme.ThemeColors

@Composable
fun ImageQualityCheckerZoomView() {
    val viewModel = viewModel<ImageQualityCheckerZoomViewModel>()

    val uiState: ScreenState by viewModel.state
    // When data is null, Content gets no bitmap and shows only the two toasts.
    val zoomBitmapHolder = uiState.data as ZoomBitmapHolder?

    Content(bitmap = zoomBitmapHolder?.bitmap, onBackClick = viewModel::onBackButtonClick)
}

@Composable
fun Content(bitmap: Bitmap?, onBackClick: () -> Unit) {
    // Box children are drawn in order, so the two toast columns sit on top of the image.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.shadow)
            .systemBarsPadding(),
        contentAlignment = Alignment.Center
    ) {

        bitmap?.let {
            // The image is the only transformable child, so zoom and pan apply to it and never
            // move the toasts.
            MainImage(it)
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = SpacingSize.Large.value.dp, end = SpacingSize.Large.value.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CommonSpacers.spacerVertical24Dp()
            ToastDocumentImagePreview(
                message = stringResource(R.string.cc_image_quality_checker_zoom_toast_instructions),
                duration = 2,
            )
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tapping this toast runs onBackClick, which the view model handles.
            ToastDocumentImagePreview(
                icon = R.drawable.collaps_icon,
                message = stringResource(R.string.cc_image_quality_checker_zoom_toast_collapse_text),
                onClick = onBackClick
            )

            CommonSpacers.spacerVertical24Dp()
        }

    }
}

@Composable
fun MainImage(
    bitmap: Bitmap,
) {
    // Both values start at 1x with no shift, and remember keeps them across recompositions.
    var scale by remember { mutableStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }

    // Rotation is ignored. Zoom multiplies into scale, which is held between 1x and 5x, so pinching
    // past the limits leaves the stored value at the limit.
    val state = rememberTransformableState { zoomChange, panChange, _ ->
        scale = (scale * zoomChange).coerceIn(1f, 5f)
        // Pan deltas are stored unscaled, and the current zoom is applied to them when drawing.
        offset += panChange
    }

    // Clipping keeps the enlarged image from drawing outside this full-size box.
    Box(
        modifier = Modifier
            .clip(RectangleShape)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The graphics layer scales about the image centre and multiplies the stored pan by the
        // scale. For example, scale 2 with offset (10, -5) shifts the image by (20, -10) pixels.
        // ContentScale.Inside shrinks a larger bitmap to fit and never enlarges a smaller one, so
        // any enlargement comes only from the zoom.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = stringResource(id = R.string.cc_scanner_quality_preview_image_content_description),
            modifier = Modifier
                .align(Alignment.Center)
                .graphicsLayer(
                    scaleX = scale.coerceIn(1f, 5f),
                    scaleY = scale.coerceIn(1f, 5f),
                    translationX = scale * offset.x,
                    translationY = scale * offset.y
                )
                .transformable(state),
            contentScale = ContentScale.Inside
        )
    }

}
