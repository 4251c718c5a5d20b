/*
 * Lays out the document viewfinder inside a box of known size. It computes a guide rectangle from
 * the box size and aspect ratio, then stacks the camera preview, guide overlay, hint pill,
 * confirmation overlay, optional turn-around intro, capture surface content and focus sampling
 * effect. Remembered slots keep the guide rectangle, a frozen-frame bitmap state, the frozen-frame
 * effect, the preview binder and the description semantics across recompositions; each is rebuilt
 * only when its keys change. The capture mode from the view data drives both the frozen-frame
 * effect and which bitmap the confirmation overlay receives.
 */
package com.gallerex.sdk.presentation.document.capture

import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import com.gallerex.sdk.R
import com.gallerex.sdk.common.capture.CaptureMode
import com.gallerex.sdk.common.capture.GuidePxRect
import com.gallerex.sdk.presentation.common.capture.CameraPreview
import com.gallerex.sdk.presentation.common.capture.ConfirmationOverlay
import com.gallerex.sdk.presentation.document.AutoCaptureMode
import com.gallerex.sdk.presentation.document.DocumentCaptureViewModel
import com.gallerex.sdk.presentation.document.DocumentScannerViewData
import com.gallerex.sdk.presentation.theme.captureColors
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * aspectRatio is the guide's width over its height, since the guide height is computed as its
 * width divided by this value.
 */
class DocumentViewfinderContent(
  private val aspectRatio: Float,
  private val viewState: DocumentScannerViewData,
  private val frontCamera: Boolean,
  private val viewModel: DocumentCaptureViewModel,
  private val previewViewState: MutableState<PreviewView?>,
  private val callback: LiveCaptureStarter,
  private val description: String
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
  companion object {
    @JvmField
    var counter = 0
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
    var dirty = changed
    // When the caller passed no change bits for the scope, the composer is asked whether the scope
    // itself changed, and the answer is folded into dirty.
    if (changed and 0xe == 0) {
      dirty = dirty or if (composer.changed(scope)) 4 else 2
    }
    // Skipping returns before traceEventStart, so every trace start still pairs with the
    // traceEventEnd at the bottom.
    if (dirty and 0x5b == 18 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) {
      traceEventStart(
        1534153973,
        dirty,
        -1,
        "com.gallerex.sdk.presentation.document.capture.DocumentViewfinder.<anonymous> (DocumentCaptureScreen.kt:248)"
      )
    }

    val d10 = composer.consume(LocalDensity)
    // The box size is converted from dp to pixels with the current density, so the guide rectangle
    // is expressed in pixels.
    val widthPx = with(d10) { scope.maxWidth.toPx() }
    val heightPx = with(d10) { scope.maxHeight.toPx() }

    // The guide is 80 % of the width, centered horizontally, and lifted above the
    // vertical center by 18 % of the viewfinder height.
    composer.startReplaceGroup(-957262916)
    // Using or rather than || evaluates all three changed calls, so the composer stores the
    // current width, height and aspect ratio on every pass.
    val guideInvalid = composer.changed(widthPx) or composer.changed(heightPx) or composer.changed(aspectRatio)
    var guideValue = composer.rememberedValue()
    if (guideInvalid || guideValue === Composer.Empty) {
      // Example: a 1000x2000 px box with aspectRatio 1.5 gives w 800, h 533.3, l 100, freeHeight
      // 1466.7 and t round(1466.7 - 360) = 1107, so the rect is 100, 1107, 900, 1640; the bottom
      // edge ends 18 % of the height above the box bottom.
      val width = widthPx.roundToInt().toFloat()
      val height = heightPx.roundToInt().toFloat()
      val w = width * 0.8f
      val h = w / aspectRatio
      val l = ((width - w) / 2f).roundToInt()
      val freeHeight = (height - h).coerceAtLeast(0f)
      // Clamping keeps t between 0 and freeHeight: a guide too tall for the lift is pinned to the
      // top, and one taller than the box gets freeHeight 0 and t 0.
      val t = (freeHeight - height * 0.18f).coerceIn(0f, freeHeight).roundToInt()
      guideValue = GuidePxRect(l, t, w.roundToInt() + l, h.roundToInt() + t)
      composer.updateRememberedValue(guideValue)
    }
    val guidePx = guideValue as GuidePxRect
    composer.endReplaceGroup()

    // Any mode other than LIVE counts as frozen; this flag keys the effect below and also turns
    // off the last flag passed to DocumentGuideOverlay.
    val capturingFrozen = viewState.captureMode != CaptureMode.LIVE

    composer.startReplaceGroup(-957236198)
    var frozenBitmapValue = composer.rememberedValue()
    // The bitmap state is created once, with no keys, so its value survives recompositions and
    // changes of capture mode.
    if (frozenBitmapValue === Composer.Empty) {
      frozenBitmapValue = mutableStateOf<Bitmap?>(null)
      composer.updateRememberedValue(frozenBitmapValue)
    }
    val capturedFrozenBitmap = frozenBitmapValue as MutableState<Bitmap?>
    composer.endReplaceGroup()

    composer.startReplaceGroup(-957233642)
    val frozenChanged = composer.changed(capturingFrozen)
    var effectValue = composer.rememberedValue()
    // The effect lambda is rebuilt when capturingFrozen changes, and LaunchedEffect is keyed on
    // the same flag, so each switch between live and frozen cancels the old coroutine and starts a
    // new one.
    if (frozenChanged || effectValue === Composer.Empty) {
      effectValue = FrozenFrameEffect(capturingFrozen, capturedFrozenBitmap, previewViewState, null)
      composer.updateRememberedValue(effectValue)
    }
    val frozenEffect = effectValue as suspend CoroutineScope.() -> Unit
    composer.endReplaceGroup()
    LaunchedEffect(capturingFrozen, frozenEffect, composer, 64)

    val s0 = viewState.scannerMediator
    // The outer group wraps the conditional so the slot layout stays consistent whether or not a
    // mediator is present; each start call here must keep its matching end call.
    composer.startReplaceGroup(-957229136)
    // With no scanner mediator, the camera preview is not composed at all, while the overlays
    // below still are.
    if (s0 != null) {
      composer.startReplaceGroup(-1755267069)
      var binderValue = composer.rememberedValue()
      // The binder is remembered without keys, so it keeps the first previewViewState it was
      // given.
      if (binderValue === Composer.Empty) {
        binderValue = PreviewViewBinder(previewViewState)
        composer.updateRememberedValue(binderValue)
      }
      val binder = binderValue as PreviewViewBinder
      composer.endReplaceGroup()
      val previewModifier = Modifier.fillMaxSize()
      composer.startReplaceGroup(-1755261772)
      val descriptionChanged = composer.changed(description)
      var semanticsValue = composer.rememberedValue()
      // A new semantics object is made only when the description text changes, so the preview
      // modifier keeps the same instance otherwise.
      if (descriptionChanged || semanticsValue === Composer.Empty) {
        semanticsValue = ContentDescriptionSemantics(description)
        composer.updateRememberedValue(semanticsValue)
      }
      val descriptionSemantics = semanticsValue as ContentDescriptionSemantics
      composer.endReplaceGroup()
      CameraPreview(s0, binder, callback, previewModifier.semantics(properties = descriptionSemantics), composer, 56)
    }
    composer.endReplaceGroup()

    val isFrozen = viewState.scannerMode == AutoCaptureMode.AUTO && viewState.guideHighlighted
    val modifier = Modifier.fillMaxSize()

    // The last flag is true only while the guide is not held back and the capture is live.
    DocumentGuideOverlay(aspectRatio, isFrozen, modifier, !viewState.guideHeldBack && !capturingFrozen, composer, 384)

    // The pill receives the box width and the guide's bottom edge in pixels, computed above.
    DocumentHintPill(scope, viewState, scope.maxWidth, guidePx.bottom, composer, dirty and 0xe or 0x40)

    val theme = MaterialTheme.captureColors(composer, MaterialTheme.`$stable`)
    val phase = viewState.captureMode
    // A bitmap from the view data takes precedence and the remembered frozen bitmap is the
    // fallback; the overlay is told which one it got through the captureSurface == null flag.
    val snapshotBitmap = viewState.captureSurface ?: capturedFrozenBitmap.value

    ConfirmationOverlay(phase, snapshotBitmap, theme.background, theme.content, Modifier.fillMaxSize(), viewState.captureSurface == null, composer, 24640, 0)

    composer.startReplaceGroup(-957176366)
    if (viewState.turnIntroPlaying) {
      val f = aspectRatio
      // The choice depends on enum ordinal positions, so reordering the document type enum changes
      // which prompt appears; every other type uses the ID prompt.
      val identityDefault0 = when (viewState.documentType.ordinal) {
        1 -> R.string.cc_turn_license_around
        9 -> R.string.cc_turn_permit_around
        else -> R.string.cc_turn_id_around
      }
      TurnIntroOverlay(
        f,
        stringResource(identityDefault0, composer, 0),
        null,
        composer,
        0
      )
    }
    composer.endReplaceGroup()

    DocumentCaptureSurfaceContent(viewState, composer, 8)

    // Reading previewViewState.value here subscribes this composition to that state, so the effect
    // is recomposed with the new view whenever it changes. A new handler bound to viewModel is
    // made on each pass.
    FocusSamplingEffect(frontCamera, previewViewState.value, FocusSampleHandler(viewModel), composer, 64)

    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

}
