package com.gallerex.sdk.presentation.document.capture

import android.os.SystemClock
import androidx.camera.view.PreviewView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
class FocusSamplingLoop(
  private val previewView: PreviewView?,
  private val analyzer: FrameScorer?,
  private val enabled: Boolean,
  private val onSample: FocusSampleHandler
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Without a preview view, a scorer or enablement, the loop does not run and no samples are
    // sent.
    val pv = previewView ?: return
    val scorer = analyzer ?: return
    if (!enabled) return
    while (scope.isActive) {
      // A closed scorer or failed copy still reports a null score, so timing in the handler keeps
      // advancing.
      val score: Double? = if (!scorer.closed && scorer.frameReader.copy(pv, scorer.bitmap)) {
        val buf = scorer.pixelBuffer
        val bmp = scorer.bitmap
        val n = minOf(buf.size, minOf(bmp.width, bmp.height))
        // Frames below 3 px on the short side are not scored, and frameIndex 0 marks the buffer
        // empty.
        if (n >= 3) {
          // Score only the centered square of the preview frame.
          val ox = (bmp.width - n) / 2
          // Example: 1080x1920 bitmap with size 512 gives n 512, ox 284, oy 704.
          val oy = (bmp.height - n) / 2
          bmp.getPixels(buf.pixels, 0, n, ox, oy, n, n)
          buf.frameIndex = n
          withContext(scorer.scoreDispatcher, SharpnessScoreTask(scorer, null))
        } else {
          buf.frameIndex = 0
          null
        }
      } else {
        null
      }
      onSample(score, SystemClock.elapsedRealtime())
      // Samples about every 80 ms plus scoring time; cancelling the scope ends the loop at the
      // next check.
      delay(80)
    }
  }
}
