package com.gallerex.sdk.domain.mediapipe

import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import android.util.Log
import com.gallerex.sdk.common.capture.face.EulerConverter
import com.gallerex.sdk.common.capture.face.NormalizedLandmark2
import com.gallerex.sdk.di.ContextProvider
import com.google.mediapipe.framework.MediaPipeException
import com.google.mediapipe.framework.image.BitmapImageBuilder
import com.google.mediapipe.framework.image.MPImage
import com.google.mediapipe.tasks.core.BaseOptions
import com.google.mediapipe.tasks.vision.core.RunningMode
import com.google.mediapipe.tasks.vision.facelandmarker.FaceLandmarker
import com.google.mediapipe.tasks.vision.facelandmarker.FaceLandmarkerResult
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Low-latency face-landmark detector backed by MediaPipe Tasks Vision in LIVE_STREAM mode.
 *
 * **Model loading** is lazy: call [ensureLoaded] once from a coroutine before feeding
 * frames. Loading is guarded by a [Mutex] so concurrent callers share the same init.
 *
 * **Backpressure**: [submitFrame] calls are CAS-guarded so only one frame is in-flight at a
 * time; subsequent frames are silently dropped until the MediaPipe callback resets the flag
 * in [onFaceResult] or [onFaceError]. The next detection is scheduled from the measured
 * processing time of the previous frame.
 *
 * Results are published via [results] — a [SharedFlow] without replay and with a small
 * extra buffer.
 *
 * @param contextProvider Supplies an `Application` context for model I/O.
 * @param loadDispatcher  Dispatcher used for the model-loading call (defaults to [Dispatchers.Default]).
 * @param clock           Monotonic clock in milliseconds.
 */
class FaceLandmarkerEngine(
    private val contextProvider: ContextProvider,
    private val loadDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val clock: () -> Long = SystemClock::elapsedRealtime,
) {
    /**
     * With no replay and two extra slots, tryEmit never suspends the MediaPipe callback thread. A
     * frame emitted while the buffer is full and collectors are slow is not delivered.
     */
    private val resultFlow = MutableSharedFlow<FaceLandmarkerFrame>(extraBufferCapacity = 2)

    /**
     * Hot [SharedFlow] of ready [FaceLandmarkerFrame] results.
     */
    val results: SharedFlow<FaceLandmarkerFrame> = resultFlow.asSharedFlow()

    /**
     * Volatile so camera threads see a landmarker published from the load dispatcher without
     * taking the lock.
     */
    @Volatile
    internal var landmarker: FaceLandmarker? = null
    /**
     * Guards publishing the landmarker against detectAsync reading it, so a frame is never sent to
     * an instance while another thread is swapping it.
     */
    internal val lock = Any()
    /**
     * At most one frame is inside MediaPipe at a time. Only the result or error callback, or a
     * failed dispatch, sets this back to false.
     */
    internal val detectionInFlight = AtomicBoolean(false)
    /**
     * Starts at 0, so the first frame after loading passes the interval check.
     */
    internal val nextDetectionTime = AtomicLong(0L)

    /** Monotonic timestamp recorded when the current in-flight frame was submitted. */
    internal val lastDetectStart = AtomicLong(0L)

    /**
     * Whether the engine has been closed; no frames are submitted while it is set.
     */
    internal val closed = AtomicBoolean(false)

    companion object {
        // minimum gap between detections (~2 frames at 30 fps). Half of the measured
        // processing time is used instead when that is larger.
        private const val MIN_FRAME_INTERVAL_MS = 67L

        // upper bound on how long ensureLoaded() waits for the model.
        private const val LOAD_TIMEOUT_MS = 30_000L

        // model bundled under the app's assets.
        private const val MODEL_PATH = "face_landmarker.task"

        // face landmarking is only used on API 24 and later.
        internal fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

        internal fun onFaceError(
            engine: FaceLandmarkerEngine,
            @Suppress("UNUSED_PARAMETER") e: RuntimeException,
        ) {
            // Clearing the flag on error keeps a failed frame from blocking all later frames.
            engine.detectionInFlight.set(false)
        }

        /**
         * Invoked by MediaPipe's [FaceLandmarker] result listener once `detectAsync` finishes.
         *
         * Clears the in-flight flag, schedules the next detection from the frame processing
         * time (measured from submission to callback arrival) and publishes the frame.
         */
        internal fun onFaceResult(
            engine: FaceLandmarkerEngine,
            result: FaceLandmarkerResult,
            image: MPImage,
        ) {
            // The flag is cleared before anything else so that an exception later in this callback
            // cannot leave detection stuck.
            engine.detectionInFlight.set(false)
            if (!isSupported()) return

            val now = engine.clock()
            // Clamped at zero so a clock reading earlier than the submission time cannot produce a
            // negative duration.
            val frameProcessingMs = (now - engine.lastDetectStart.get()).coerceAtLeast(0L)
            // With 20 ms of processing, the gap is max(10, 47) = 47 ms. With 200 ms, it is
            // max(100, -133) = 100 ms. Slow devices therefore back off in proportion to their
            // processing time, and fast ones are held near the minimum rate.
            val nextInterval =
                maxOf(
                    (frameProcessingMs * 0.5).toLong(),
                    MIN_FRAME_INTERVAL_MS - frameProcessingMs,
                ).coerceAtLeast(0L)
            engine.nextDetectionTime.set(now + nextInterval)

            // Only the first face is read, which matches setNumFaces(1). No face gives an empty
            // list rather than null.
            val landmarks =
                ArrayList(
                    result.faceLandmarks().firstOrNull()?.map { lm ->
                        NormalizedLandmark2(lm.x().toDouble(), lm.y().toDouble())
                    } ?: emptyList(),
                )
            // The transformation matrix is optional in the result and may be absent or empty.
            // Either case yields null here.
            val matrix = result.facialTransformationMatrixes().orElse(null)?.firstOrNull()

            // tryEmit is used because this runs on a MediaPipe thread, where suspending is not
            // possible.
            engine.resultFlow.tryEmit(
                FaceLandmarkerFrame(
                    landmarks = landmarks,
                    // no pose without a face or without a transformation matrix.
                    pose =
                        if (landmarks.isNotEmpty() && matrix != null) {
                            EulerConverter.toEulerDegrees(matrix)
                        } else {
                            null
                        },
                    frameWidth = image.width,
                    frameHeight = image.height,
                    timestampMs = result.timestampMs(),
                ),
            )
        }
    }

    /**
     * Returns true only when a landmarker is available. It returns false on an unsupported API
     * level, on a load failure, or after LOAD_TIMEOUT_MS has passed.
     */
    suspend fun ensureLoaded(): Boolean {
        if (!isSupported()) return false
        // fast-return barrier: if already loaded, skip the mutex and dispatch entirely.
        if (landmarker != null) return true
        val completed =
            withTimeoutOrNull(LOAD_TIMEOUT_MS) {
                mutex.withLock {
                    // This is re-checked inside the mutex so that callers that queued behind the
                    // first loader do not create a second model.
                    if (landmarker == null) {
                        // generation read before loading; a model created for an older
                        // generation is released instead of published.
                        val expectedGeneration = generation.get()
                        // Model creation does blocking asset I/O and native setup, so it runs on
                        // loadDispatcher rather than on the caller's context.
                        withContext(loadDispatcher) {
                            val created = createLandmarker()
                            // A null result means creation failed and was logged. The method then
                            // returns false and can be retried on a later call.
                            if (created != null) {
                                synchronized(lock) {
                                    if (generation.get() == expectedGeneration) {
                                        landmarker = created
                                    } else {
                                        // the generation changed while the model was being created.
                                        created.close()
                                    }
                                }
                            }
                        }
                    }
                    // The lock is still held here, so this reports the outcome of this attempt or
                    // of an earlier one.
                    landmarker != null
                }
            }
        // A timeout returns null, which is reported as not loaded.
        return completed ?: false
    }

    /**
     * Feeds a camera frame into the landmarker if the engine is ready and the backpressure
     * gate allows it.
     *
     * The gate has these conditions that must all pass:
     * 1. [isSupported] — API level 24+, and [closed] is not set.
     * 2. [landmarker] is not null — model has been loaded via [ensureLoaded].
     * 3. [timestampMs] >= [nextDetectionTime] — minimum inter-frame interval has elapsed.
     * 4. [detectionInFlight] CAS succeeds from false to true — no other frame is in-flight.
     *
     * On success the frame is passed to [FaceLandmarker.detectAsync] under [lock]; if the
     * landmarker is gone by then, the in-flight flag is cleared instead.
     *
     * @param bitmap      Correctly oriented frame (rotation applied by [FrameAnalyzer]).
     * @param timestampMs Monotonic frame timestamp in milliseconds.
     */
    internal fun submitFrame(
        bitmap: Bitmap,
        timestampMs: Long,
    ) {
        if (!isSupported() || closed.get()) return
        if (landmarker == null) return
        if (timestampMs < nextDetectionTime.get()) return
        // The compare-and-set makes claiming the single in-flight slot atomic across camera
        // threads. A loser drops its frame.
        if (!detectionInFlight.compareAndSet(false, true)) return

        // Recorded before dispatch, because onFaceResult measures processing time from this value.
        lastDetectStart.set(clock())
        val mpImage = BitmapImageBuilder(bitmap).build()
        // re-read the landmarker under the lock before dispatching.
        synchronized(lock) {
            val current = landmarker
            if (current == null) {
                // The claimed slot is released, since no callback will ever arrive for a frame
                // that was never dispatched.
                detectionInFlight.set(false)
                return
            }
            // detectAsync returns immediately. The result arrives later through onFaceResult or
            // onFaceError.
            try {
                current.detectAsync(mpImage, timestampMs)
            } catch (e: RuntimeException) {
                // No callback arrives for a frame whose dispatch threw, so the slot is released here.
                detectionInFlight.set(false)
                throw e
            }
        }
    }

    private val mutex = Mutex()
    internal val generation = AtomicLong(0L)

    private fun createLandmarker(): FaceLandmarker? {
        val options =
            FaceLandmarker.FaceLandmarkerOptions.builder()
                .setBaseOptions(
                    BaseOptions.builder()
                        .setModelAssetPath(MODEL_PATH)
                        .build(),
                )
                .setRunningMode(RunningMode.LIVE_STREAM)
                .setNumFaces(1)
                .setOutputFacialTransformationMatrixes(true)
                .setResultListener { result, image -> onFaceResult(this, result, image) }
                .setErrorListener { error -> onFaceError(this, error) }
                .build()

        // initialisation failures must not crash capture setup.
        return try {
            // The application context is used so the landmarker does not hold on to an activity.
            FaceLandmarker.createFromOptions(contextProvider.getApplicationContext(), options)
        } catch (error: MediaPipeException) {
            // Each failure is logged, and the method returns null so that callers continue without
            // automatic face detection.
            Log.w("FaceLandmarkerEngine", "Face landmarker unavailable; falling back to manual capture", error)
            null
        } catch (error: IllegalStateException) {
            Log.w("FaceLandmarkerEngine", "Face landmarker unavailable; falling back to manual capture", error)
            null
        } catch (error: IllegalArgumentException) {
            Log.w("FaceLandmarkerEngine", "Face landmarker unavailable; falling back to manual capture", error)
            null
        } catch (error: LinkageError) {
            Log.w("FaceLandmarkerEngine", "Face landmarker unavailable; falling back to manual capture", error)
            null
        }
    }

}
