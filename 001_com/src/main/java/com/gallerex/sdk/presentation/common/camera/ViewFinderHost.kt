/*
 * Draws the camera scanning overlay. It shows a dimmed, blurred shade with a hole cut to the crop
 * region. Modes other than the two selfie ones also get document placeholders and pattern hints. A
 * success outline and marker appear once recognition reports done. The crop region is computed
 * from the box's pixel size and the mode, then shared by the hole path, the placeholder
 * rectangles, the pattern transforms and the success outline, so they line up. Three animations
 * run side by side: an endless pulse, a delayed fade of the photo pattern, and a 500 ms fade-in
 * that gates the completion marker.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size as ComposeSize
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateDone
import com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerState
import com.gallerex.sdk.presentation.theme.ThemeColors as ThemeColors2
import com.gallerex.sdk.presentation.theme.getLocalSdkBehavior
import kotlinx.coroutines.delay

/**
 * Holds no state of its own; the drawing lives in the companion's composable, which is called
 * without an instance.
 */
internal abstract class ViewFinderHost {

    companion object {
        /**
         * A null recognizer state draws nothing. Any other state draws the overlay, and only
         * DetectionStateDone adds the success outline and marker. The mode picks both the hole
         * shape and whether the passport placeholders appear.
         */
        @Composable
        fun ViewFinder(cameraViewMode: ScannerMode, imageRecognizerState: ImageRecognizerState?, documentHolderCheck: Boolean) {
            // An endless transition running linearly from 2 to 20 and back, one second each way.
            // Its value is read only as the stroke width of the selfie success oval, so that
            // outline pulses between 2 and 20 pixels thick.
            val viewfinderAlphaTransitionState = rememberInfiniteTransition()
            val viewfinderAlpha = viewfinderAlphaTransitionState.animateFloat(
                initialValue = 2F,
                targetValue = 20F,
                animationSpec = infiniteRepeatable(
                    animation = tween(1000, 0, LinearEasing),
                    repeatMode = RepeatMode.Reverse
                ),
            )

            // Composition locals can only be read during composition, so the handle is captured
            // here. It is used later inside a launched effect and passed to the selfie marker.
            val localHapticFeedback = LocalHapticFeedback.current

            val shadow = ThemeColors2.shadow
            val white = ThemeColors2.white
            val disabled  = ThemeColors2.disabled
            val transparent = ThemeColors2.transparent
            val success = ThemeColors2.success

            // Returns before any layout is emitted, so a null state leaves the area empty; the
            // transition and colour reads above still run on each such composition.
            if (imageRecognizerState == null) return

            Box(
                modifier = Modifier
                    .clip(RectangleShape)
                    .fillMaxSize()
                    .background(transparent)
            ) {
                BoxWithConstraints(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Constraints are converted to whole pixels so the crop region, the hole path
                    // and every Canvas drawing share one pixel coordinate space.
                    val screenWidth = with(LocalDensity.current) { maxWidth.toPx().toInt() }
                    val screenHeight = with(LocalDensity.current) { maxHeight.toPx().toInt() }
                    // Used for every placement below. The worked numbers in later comments assume
                    // a crop of left 100, top 200, width 1000, height 600.
                    val cropRegion = computeCropRect(
                        Size(screenWidth, screenHeight),
                        cameraViewMode,
                        devSettings = false
                    )

                    // Builds the hole shape in the same pixel space as cropRegion. For an ordinal
                    // outside 0 to 4 the path stays empty, so the overlay covers the whole box
                    // with no cut-out.
                    fun getViewfinderPath(): Path {
                        val path = Path()
                        val imageCropRect = computeCropRect(
                            Size(screenWidth, screenHeight),
                            cameraViewMode,
                            devSettings = false
                        )

                        // The first two modes get an oval frame, the next three a rounded rectangle
                        when (cameraViewMode.ordinal) {
                            0, 1 -> {
                                path.addOval(Rect(Offset(imageCropRect.left.toFloat(), imageCropRect.top.toFloat()), Offset(imageCropRect.right.toFloat(),
                                    imageCropRect.bottom.toFloat()
                                )))
                            }
                            2, 3, 4 -> {
                                // The non-selfie success outline uses the same 24 px corner
                                // radius, so its green stroke traces this hole's edge.
                                path.addRoundRect(
                                    RoundRect(
                                        rect = Rect(Offset(imageCropRect.left.toFloat(), imageCropRect.top.toFloat()), Offset(imageCropRect.right.toFloat(),
                                            imageCropRect.bottom.toFloat()
                                        )),
                                        cornerRadius = CornerRadius(24f)
                                    )
                                )
                            }
                            else -> { }
                        }

                        return path
                    }

                    // Built once per composition of this scope and captured by the overlay's draw
                    // lambda.
                    val viewfinderPath = getViewfinderPath()

                    val passportPhotoVector = ImageVector.vectorResource(id = R.drawable.viewfinder_passport_photo_pattern)
                    val passportPhotoPainter = rememberVectorPainter(image = passportPhotoVector)

                    val passportMrzVector = ImageVector.vectorResource(id = R.drawable.viewfinder_passport_mrz_pattern)
                    val passportMrzPainter = rememberVectorPainter(image = passportMrzVector)

                    // Left, top, width and height of the photo placeholder, as fractions of the
                    // crop. With the example crop it starts at x 140, y 326 and measures 230 by
                    // 276.
                    val passportPhotoRect = PassportShapeCoordinates(
                        cropRegion.left + (cropRegion.width() * 0.04f),
                        cropRegion.top + (cropRegion.height() * 0.21f),
                        cropRegion.width() * 0.23f,
                        cropRegion.height() * 0.46f,
                    )

                    // Spans the full crop width and its bottom quarter. With the example crop it
                    // starts at x 100, y 650 and measures 1000 by 150, ending at the crop's bottom
                    // edge of 800.
                    val passportMrzRect = PassportShapeCoordinates(
                        cropRegion.left.toFloat(),
                        cropRegion.top + (cropRegion.height() * 0.75f),
                        (cropRegion.right - cropRegion.left).toFloat(),
                        cropRegion.height() * 0.25f,
                    )

                    // Passport Photo Animation State
                    val passportPhotoShow = remember { mutableStateOf(true) }
                    // Animates from 1 to 0 over 500 ms once passportPhotoShow turns false, and
                    // scales the photo pattern's alpha down with it.
                    val passportPhotoAlpha = animateFloatAsState(
                        targetValue = if (passportPhotoShow.value) 1f else 0f,
                        animationSpec = tween(durationMillis = 500),
                        label = "PassportAlpha"
                    )

                    // Keyed on Unit, so the one-second delay runs once when this content enters
                    // composition and is not restarted by recomposition. The photo pattern
                    // therefore shows for about a second, then fades out.
                    LaunchedEffect(Unit) {
                        delay(1000)
                        passportPhotoShow.value = false
                    }

                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        // Darker overlay around viewfinder
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .drawWithContent {
                                    // Content and then the shadow are painted only outside the
                                    // viewfinder path, leaving the frame area uncovered.
                                    // ClipOp.Difference keeps drawing outside the path, which is
                                    // what makes the frame a hole in the overlay.
                                    clipPath(viewfinderPath, clipOp = ClipOp.Difference) {
                                        // The content drawn here is the blurred 70 percent shadow
                                        // background declared later in the chain, because
                                        // modifiers after drawWithContent draw inside it. The
                                        // solid shadow rect is then laid over it, both outside the
                                        // hole only.
                                        this@drawWithContent.drawContent()
                                        this@drawWithContent.drawRect(shadow)
                                    }
                                }
                                .blur(
                                    radius = 16.dp,
                                    edgeTreatment = BlurredEdgeTreatment.Rectangle
                                )
                                .background(shadow.copy(alpha = 0.7f))
                        )

                        // Modes other than SELFIE_PHOTO and SELFIE_VIDEO get two white rounded
                        // placeholders plus vector patterns. The selfie modes get nothing from
                        // this Canvas, leaving only the hole.
                        Canvas(
                            modifier = Modifier.fillMaxSize(),
                            onDraw = {
                                // Passport View finder
                                if (cameraViewMode != ScannerMode.SELFIE_PHOTO && cameraViewMode != ScannerMode.SELFIE_VIDEO) {
                                    // Photo
                                    drawRoundRect(
                                        color = white,
                                        topLeft = Offset(x = passportPhotoRect.left, y = passportPhotoRect.top),
                                        size = ComposeSize(width = passportPhotoRect.width, height = passportPhotoRect.height),
                                        cornerRadius = CornerRadius(x = 8f)
                                    )

                                    // MRZ
                                    drawRoundRect(
                                        color = white,
                                        topLeft = Offset(x = passportMrzRect.left, y = passportMrzRect.top),
                                        size = ComposeSize(width = passportMrzRect.width, height = passportMrzRect.height),
                                        cornerRadius = CornerRadius(x = 16f)
                                    )

                                    // Passport photo
                                    withTransform(
                                        transformBlock = {
                                            scale(
                                                scale = cropRegion.width() / 720f,
                                                pivot = Offset.Zero
                                            )
                                            translate(
                                                left = (cropRegion.left + (14.6f * cropRegion.width()) / 100),
                                                top = (cropRegion.top + (31.2f * cropRegion.height()) / 100),
                                            )
                                        }
                                    ) {
                                        // The transform scales by crop width over 720 about the
                                        // origin, so a 1440-pixel-wide crop draws the vector at
                                        // twice its intrinsic size. Alpha is one fifth of
                                        // passportPhotoAlpha, so the pattern starts at 0.2 and
                                        // fades to 0.
                                        with(passportPhotoPainter) {
                                            draw(
                                                size = intrinsicSize,
                                                alpha = 1f / 5 * passportPhotoAlpha.value
                                            )
                                        }
                                    }

                                    // Passport MRZ
                                    withTransform(
                                        transformBlock = {
                                            scale(
                                                scale = cropRegion.width() / 2600f,
                                                pivot = Offset.Zero
                                            )
                                            translate(
                                                left = (cropRegion.left + (4.9f * cropRegion.width()) / 100),
                                                top = (cropRegion.top + (76.6f * cropRegion.height()) / 100),
                                            )
                                        }
                                    ) {
                                        // Scaled by crop width over 2600, so a 1300-pixel-wide
                                        // crop draws the vector at half size. Drawn at full alpha,
                                        // the MRZ pattern stays visible for as long as the overlay
                                        // is shown.
                                        with(passportMrzPainter) {
                                            draw(
                                                size = intrinsicSize,
                                                alpha = 1f
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    }

                    // Compared by equality against DetectionStateDone; every other non-null state
                    // shows only the overlay above.
                    if (imageRecognizerState == DetectionStateDone) {
                        if (cameraViewMode != ScannerMode.SELFIE_PHOTO && cameraViewMode != ScannerMode.SELFIE_VIDEO) {

                            // Remembered once for this branch, so the launched effect keyed on it
                            // starts the 500 ms fade a single time per entry into the done state.
                            val fadeInAnimationState = remember { Animatable(0F) }

                            LaunchedEffect(fadeInAnimationState) {
                                fadeInAnimationState.animateTo(
                                    targetValue = 1f,
                                    animationSpec = tween(
                                        durationMillis = 500
                                    )
                                )
                            }

                            // Draws a 6-pixel success stroke over the crop bounds, matching the
                            // hole's 24 px corner radius in the rounded modes.
                            Canvas(
                                modifier = Modifier.fillMaxSize(),
                                onDraw = {
                                    drawRoundRect(
                                        color = success,
                                        topLeft = Offset(x = cropRegion.left.toFloat(), y = cropRegion.top.toFloat()),
                                        size = ComposeSize(width = (cropRegion.right - cropRegion.left).toFloat(), height = cropRegion.height().toFloat()),
                                        cornerRadius = CornerRadius(x = 24f),
                                        style = Stroke(width = 6f),
                                    )
                                },
                            )

                            // Becomes visible only once the animatable reaches exactly 1, after
                            // the 500 ms fade finishes; the marker then expands from its vertical
                            // centre.
                            AnimatedVisibility(
                                visible = fadeInAnimationState.value == 1F,
                                enter = expandVertically(expandFrom = Alignment.CenterVertically),
                            ) {
                                with(ScanCompleteMarker(transparent, disabled)) { invoke() }
                            }

                            // Read during composition so the effect below can use it; its
                            // direction flag decides whether the long-press haptic plays.
                            val sdkBehavior = getLocalSdkBehavior(MaterialTheme)

                            // This call runs in an effect, so it fires once per entry into this
                            // branch rather than on every recomposition.
                            LaunchedEffect(Unit) {
                                if (sdkBehavior.direction) localHapticFeedback.performHapticFeedback(
                                    HapticFeedbackType.LongPress
                                )
                            }
                        } else {

                            // The same one-time 500 ms fade as the other branch, held separately
                            // because only one branch is composed at a time.
                            val fadeInAnimationState = remember { Animatable(0F) }

                            LaunchedEffect(fadeInAnimationState) {
                                fadeInAnimationState.animateTo(
                                    targetValue = 1f,
                                    animationSpec = tween(
                                        durationMillis = 500
                                    )
                                )
                            }

                            // An oval outline over the crop bounds whose stroke width follows the
                            // endless 2-to-20 pulse, so the selfie success ring keeps throbbing
                            // while the done state lasts.
                            Canvas(
                                modifier = Modifier.fillMaxSize(),
                                onDraw = {
                                    drawOval(
                                        color = success,
                                        topLeft = Offset(cropRegion.left.toFloat(), cropRegion.top.toFloat()),
                                        size = ComposeSize((cropRegion.right - cropRegion.left).toFloat(), (cropRegion.bottom - cropRegion.top).toFloat()),
                                        style = Stroke(width = viewfinderAlpha.value)
                                    )
                                }
                            )

                            AnimatedVisibility(
                                visible = fadeInAnimationState.value == 1F,
                                enter = expandVertically(expandFrom = Alignment.CenterVertically),
                            ) {
                                // Unlike the other branch, no haptic effect is launched here; the
                                // feedback handle is passed into the marker instead.
                                with(ScanCompleteMarkerWithHaptics(transparent, disabled, localHapticFeedback)) { invoke() }
                            }
                        }
                    }
                }
            }
        }
    }
}
