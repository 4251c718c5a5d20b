/*
 * Draws the camera view finder as stacked Compose layers, and only when a recognizer state is
 * present. The box's pixel size and the view mode give one crop rectangle. The frame path, the
 * passport photo and MRZ regions, and all later drawing are derived from that rectangle. A scrim
 * layer and a canvas layer always draw. When the recognizer is NoDocumentState.INSTANCE, selfie
 * modes add a stroke layer whose width oscillates, and other modes add a pulse canvas. Each of
 * these branches keeps its own Animatable, and its extra content appears once that Animatable
 * reaches exactly 1.
 */
package com.gallerex.sdk.presentation.common.camera

import android.util.Size
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.vectorResource
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.analyzer.recognizer.NoDocumentState
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerState
import com.gallerex.sdk.presentation.theme.AppThemeHelper
import com.gallerex.sdk.presentation.theme.ColorPalette

/**
 * Renders a view finder.
 * */
@Composable
internal fun ViewFinder(
    cameraViewMode: CameraViewMode,
    recognizer: RecognizerState?,
    showCorners: Boolean
) {
    // Composition locals can only be read in composable scope, so the haptic handle is taken here
    // and later passed into the effect and the stroke content.
    val hapticFeedback = LocalHapticFeedback.current
    // The colors are read once per composition; fillColor feeds both the scrim overlay and the
    // canvas drawer, and the transparent color doubles as the MRZ color.
    val fillColor = ColorPalette.scrimColor
    val neutralColor = ColorPalette.whiteColor
    val primaryColor = ColorPalette.primaryColor
    val transparentColor = ColorPalette.transparentColor
    val successColor = ColorPalette.successColor
    // A null recognizer renders nothing at all, not even the scrim.
    recognizer?.let {
        // Clipping to a rectangle keeps every child layer inside this box's bounds.
        Box(
            modifier = Modifier
                .clip(shape = RectangleShape)
                .fillMaxSize()
                .background(transparentColor),
            contentAlignment = Alignment.TopStart
        ) {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
                propagateMinConstraints = false
            ) {
                // The max constraints are in dp and are turned into whole pixels; toInt truncates,
                // so for example 392.7 px becomes 392.
                val viewFinderBoxWidth = with(LocalDensity.current) { maxWidth.toPx().toInt() }
                val viewFinderBoxHeight = with(LocalDensity.current) { maxHeight.toPx().toInt() }

                // The rectangle is recomputed only when the pixel size or the view mode changes.
                // Every shape below is positioned from it, so a stale rect would misplace the
                // frame.
                val cropRect =
                    remember(viewFinderBoxWidth, viewFinderBoxHeight, cameraViewMode) {
                        BitmapEncoder.getViewModeCropRect(
                            size = Size(
                                viewFinderBoxWidth,
                                viewFinderBoxHeight
                            ),
                            cameraViewMode = cameraViewMode,
                            isLandscapeMode = false
                        )
                    }
                // Built from the same three keys and the same inputs as cropRect, so the path
                // lines up with the rectangle the canvas drawer receives.
                val path = remember(viewFinderBoxWidth, viewFinderBoxHeight, cameraViewMode) {
                    val rect = BitmapEncoder.getViewModeCropRect(
                        size = Size(viewFinderBoxWidth, viewFinderBoxHeight),
                        cameraViewMode = cameraViewMode,
                        isLandscapeMode = false
                    )
                    // For any ordinal past 4 the when falls to the empty branch and the path is
                    // left with no contour.
                    Path().apply {
                        // The first two view modes get an oval frame, the next three a rounded rectangle.
                        when (cameraViewMode.ordinal) {
                            0, 1 -> {
                                // The oval is inscribed in the crop rectangle, touching the
                                // midpoint of each edge.
                                addOval(
                                    Rect(
                                        topLeft = Offset(
                                            rect.left.toFloat(),
                                            rect.top.toFloat()
                                        ),
                                        bottomRight = Offset(
                                            rect.right.toFloat(),
                                            rect.bottom.toFloat()
                                        )
                                    )
                                )
                            }

                            2, 3, 4 -> {
                                // Only the x radius is given to CornerRadius, so the same 24 px is
                                // used for both axes of every corner.
                                addRoundRect(
                                    roundRect = RoundRect(
                                        rect = Rect(
                                            topLeft = Offset(
                                                rect.left.toFloat(),
                                                rect.top.toFloat()
                                            ),
                                            bottomRight = Offset(
                                                rect.right.toFloat(),
                                                rect.bottom.toFloat()
                                            )
                                        ),
                                        cornerRadius = CornerRadius(x = 24F)
                                    )
                                )
                            }

                            else -> {

                            }
                        }
                    }
                }
                // Two vector drawables are turned into painters here and handed to the canvas
                // drawer for the photo slot and the MRZ band.
                val imagePassportVector =
                    ImageVector.vectorResource(R.drawable.viewfinder_passport_photo_pattern)
                val passportPhotoPainter = rememberVectorPainter(image = imagePassportVector)

                val imageVector =
                    ImageVector.vectorResource(R.drawable.viewfinder_passport_mrz_pattern)
                val mrzPainter = rememberVectorPainter(image = imageVector)

                // The photo slot is placed by fixed fractions of the crop rect. For a rect at left
                // 100, top 200, width 800 and height 500, the slot starts at x 132 (100 + 800 ×
                // 0.04) and y 305 (200 + 500 × 0.21), with width 184 and height 230.
                val passportPhotoCoordinates =
                    PassportShapeCoordinates(
                        cropRect.left + (cropRect.width() * .04F),
                        cropRect.top + (cropRect.height() * 0.21F),
                        cropRect.width() * 0.23F,
                        cropRect.height() * 0.46F
                    )
                // The MRZ band spans the full crop width and covers the bottom quarter of the
                // rect. With the same 100/200/800/500 rect it starts at y 575 with height 125, so
                // it ends at the rect's bottom edge of 700.
                val mrzDataCoordinates =
                    PassportShapeCoordinates(
                        cropRect.left.toFloat(),
                        cropRect.top + (cropRect.height() * 0.75f),
                        (cropRect.right - cropRect.left).toFloat(),
                        cropRect.height() * 0.25f
                    )

                // The state starts true, so the passport art begins fully opaque. It survives
                // recomposition, which lets AlphaAnimationEffect keep flipping it.
                val isVisibleState = remember {
                    mutableStateOf(true)
                }

                // Each flip of isVisibleState animates the alpha between 1 and 0 over 500 ms, and
                // this State is handed to the canvas drawer for the passport art.
                val passportAlphaState = animateFloatAsState(
                    if (isVisibleState.value) 1f else 0f,
                    animationSpec = tween(
                        durationMillis = 500
                    ),
                    label = "PassportAlpha",
                )
                // Keyed on Unit, the effect starts once when this scope enters composition and is
                // not restarted by recomposition.
                LaunchedEffect(Unit) {
                    AlphaAnimationEffect(isVisibleState)
                }
                // Within this Box, later children draw on top, so the canvas drawing sits above
                // the scrim layer.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .drawWithContent {
                                // The overlay draws in place of the Box's content, and the box has
                                // no children of its own.
                                PathOverlayDrawer(
                                    path = path,
                                    fillColor = fillColor
                                )
                            }
                    )
                    Canvas(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        ViewFinderCanvasDrawer(
                            cameraViewMode = cameraViewMode,
                            passportPhotoCoordinates = passportPhotoCoordinates,
                            mrzDataCoordinates = mrzDataCoordinates,
                            path = path,
                            neutralColor = neutralColor,
                            cropRect = cropRect,
                            recognizer = recognizer,
                            showCorners = showCorners,
                            primaryColor = primaryColor,
                            mrzColor = transparentColor,
                            passportPainter = passportPhotoPainter,
                            passportAlphaState = passportAlphaState,
                            mrzPainter = mrzPainter,
                            fillColor = fillColor
                        )
                    }
                }

                // The animated feedback layers are added only for this exact recognizer instance;
                // any other recognizer state shows just the scrim and canvas above.
                if (recognizer == NoDocumentState.INSTANCE) {
                    val isFaceTracking = cameraViewMode == CameraViewMode.SELFIE_PHOTO
                            || cameraViewMode == CameraViewMode.SELFIE_VIDEO
                    if (isFaceTracking) {
                        // The stroke width runs from 2 to 20 in 1000 ms and then back, so one full
                        // cycle lasts 2 s and repeats for as long as this branch stays composed.
                        val infiniteTransition = rememberInfiniteTransition(label = "viewfinder_stroke")
                        val strokeProgress = infiniteTransition.animateFloat(
                            initialValue = 2F,
                            targetValue = 20F,
                            animationSpec = infiniteRepeatable(
                                animation = tween(1000, easing = LinearEasing),
                                repeatMode = RepeatMode.Reverse
                            ),
                            label = "viewfinder_stroke_width"
                        )

                        // Remembered, so the same Animatable and its progress survive
                        // recomposition, and the keyed effect below is not restarted.
                        val progressState = remember {
                            Animatable(
                                initialValue = 0F
                            )
                        }

                        // Keying on the remembered Animatable means StrokeAnimationEffect runs
                        // once per instance and is cancelled when this branch leaves composition.
                        LaunchedEffect(progressState) {
                            StrokeAnimationEffect(progressState)
                        }

                        Canvas(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            StrokeCanvasDrawer(
                                cropRect = cropRect,
                                successColor = successColor,
                                strokeProgress = strokeProgress
                            )
                        }
                        // The check uses exact float equality, so the content expands in from the
                        // vertical center only when the progress lands exactly on 1F.
                        AnimatedVisibility(
                            visible = progressState.value == 1F,
                            enter = expandVertically(expandFrom = Alignment.CenterVertically)
                        ) {
                            StrokeVisibilityContent(
                                successColor = successColor,
                                neutralColor = neutralColor,
                                hapticFeedback = hapticFeedback
                            )
                        }
                    } else {
                        // This branch keeps a separate Animatable from the selfie branch, so
                        // switching view mode starts its progress again from 0.
                        val progressState = remember {
                            Animatable(initialValue = 0F)
                        }
                        LaunchedEffect(progressState) {
                            PulseAnimationEffect(progressState)
                        }

                        Canvas(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            PulseCanvasDrawer(
                                cameraViewMode = cameraViewMode,
                                cropRect = cropRect,
                                successColor = successColor
                            )
                        }
                        // Like the selfie branch, the content appears only when progress reaches
                        // exactly 1F, expanding from the vertical center.
                        AnimatedVisibility(
                            visible = progressState.value == 1F,
                            enter = expandVertically(expandFrom = Alignment.CenterVertically)
                        ) {
                            ViewFinderVisibilityContent(
                                successColor = successColor,
                                neutralColor = neutralColor
                            )
                        }
                        // The helper is given the MaterialTheme object, and only its vibrate flag
                        // is used below.
                        val hapticEnabled =
                            AppThemeHelper.hapticEnabled(theme = MaterialTheme)
                        // Run from an effect, so the vibration fires once when this branch
                        // enters composition while haptics are enabled.
                        LaunchedEffect(hapticEnabled.vibrate) {
                            // Keyed on vibrate, the effect also restarts if the flag changes while
                            // this branch is shown, so turning it on later fires one long-press
                            // vibration then.
                            if (hapticEnabled.vibrate) {
                                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                            }
                        }
                    }
                }
            }
        }
    }
}
