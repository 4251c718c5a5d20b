package com.gallerex.sdk.presentation.common.capture

import android.os.SystemClock
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Periodically pulls a frame from the preview, copies a centred square of its pixels and scores it off the main thread, then forwards the result
 * together with a timestamp via `onSample`. A no-op when [view] is null or sampling is not [enabled].
 */
@Composable
fun FocusSamplingEffect(
    enabled: Boolean,
    view: PreviewView?,
    onSample: (Any?, Long) -> Unit,
) {
    // One session per PreviewView.
    val session = remember(view) { view?.let { CameraSession() } }
    // Closing in onDispose ties the session's lifetime to the remembered key, so replacing or
    // removing the view releases the old session.
    DisposableEffect(session) {
        onDispose { session?.close() }
    }
    LaunchedEffect(enabled, view) {
        val v = view ?: return@LaunchedEffect
        val s = session ?: return@LaunchedEffect
        if (!enabled) return@LaunchedEffect
        while (isActive) {
            val quality = if (!s.closed && captureBitmap(v, s.latestBitmap)) {
                // Copy the centred square of pixels before handing the frame to the worker.
                val frame = s.frameBuffer
                // The square side is capped by the buffer capacity and both bitmap dimensions,
                // e.g. 1080x1920 with capacity 512 gives 512, so getPixels never writes past the
                // buffer or reads outside the bitmap.
                val count = minOf(frame.capacity, s.latestBitmap.width, s.latestBitmap.height)
                if (count >= 3) {
                    // Halving the leftover centres the square: (1080 - 512) / 2 = 284.
                    val left = (s.latestBitmap.width - count) / 2
                    val top = (s.latestBitmap.height - count) / 2
                    s.latestBitmap.getPixels(frame.pixels, 0, count, left, top, count, count)
                    frame.side = count
                    withContext(s.dispatcher) { FrameSampleWorker(s).run() }
                } else {
                    // A zero side marks the buffer as holding no valid frame.
                    frame.side = 0
                    null
                }
            } else {
                null
            }
            // A null quality is still reported, so the caller gets a tick every cycle even when
            // capture fails.
            onSample(quality, SystemClock.elapsedRealtime())
            delay(80L)
        }
    }
}
