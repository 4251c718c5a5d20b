/*
 * Wraps a CameraX VideoCapture backed by a Recorder and reports progress on a replaying shared
 * flow. startRecording writes to a new temp file tracked by PendingFileWiper. Each
 * VideoRecordEvent passes through onRecordEvent, which turns it into elapsed milliseconds, a
 * CompletionStatus, the output URI and a zero-length flag. CompletionChecker resolves the status
 * of a Finalize event, and startRecording resets its failure flag first. The recording field holds
 * the active Recording so RecordingStopper can stop and clear it.
 */
package com.gallerex.sdk.domain.usecase.common

import android.util.Log
import androidx.camera.core.UseCase
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import com.gallerex.sdk.utils.getExecutorMain
import java.io.File
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class VideoRecordingUseCase(
    previewView: PreviewView,
) : CameraUseCase {

    private val context = previewView.context
    /**
     * The Recorder and every record event callback run on this executor.
     */
    private val executor = getExecutorMain(context)

    private val videoCapture: VideoCapture<Recorder> = run {
        // Qualities are tried in the order HD, SD, FHD. If none is supported, the fallback picks
        // the nearest quality below SD, otherwise the nearest above it.
        val qualitySelector = QualitySelector.fromOrderedList(
            listOf(Quality.HD, Quality.SD, Quality.FHD),
            FallbackStrategy.lowerQualityOrHigherThan(Quality.SD)
        )

        val recorder = Recorder.Builder()
            .setExecutor(executor)
            .setQualitySelector(qualitySelector)
            .setTargetVideoEncodingBitRate(5500000)
            .build()

        VideoCapture.withOutput(recorder)
    }

    override val useCase: UseCase
        get() = videoCapture

    /**
     * replay = 1 with no extra buffer keeps only the latest event for new collectors, and
     * DROP_OLDEST lets tryEmit always succeed.
     */
    val events = MutableSharedFlow<VideoCaptureUseCaseResult?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    init {
        // Seeds the flow so collectors see an idle state with zero duration before any recording
        // starts.
        events.tryEmit(VideoCaptureUseCaseResult(0, CompletionStatus.IDLE, null, false))
    }

    /**
     * startRecording sets this, and RecordingStopper sets it back to null after stopping.
     */
    var recording: Recording? = null

    private val stateTracker = CompletionChecker()

    private fun onRecordEvent(event: VideoRecordEvent?) {
        // Converts nanoseconds to milliseconds: 2,500,000,000 ns gives 2500 ms, and a null event
        // gives 0.
        val ms = event?.let { it.recordingStats.recordedDurationNanos.div(1000000) } ?: 0L
        val state = mapEventToState(event)
        val uri = (event as? VideoRecordEvent.Finalize)?.outputResults?.outputUri
        // Marks zero-length output: either the recorder reports no valid data, or a Finalize
        // without error recorded zero nanoseconds.
        val isZero = event is VideoRecordEvent.Finalize &&
                (event.error == VideoRecordEvent.Finalize.ERROR_NO_VALID_DATA ||
                        (!event.hasError() && event.recordingStats.recordedDurationNanos == 0L))
        events.tryEmit(VideoCaptureUseCaseResult(ms, state, uri, isZero))
    }

    fun startRecording() {
        // Reset at each start so a failure state from an earlier recording does not carry over.
        stateTracker.hasFailed = false
        val recorder = videoCapture.output
        // An earlier pending file is deleted before the new temp file replaces it as the pending
        // one.
        PendingFileWiper.deletePendingFile()
        // A null suffix makes createTempFile use the default ".tmp" suffix.
        val file = File.createTempFile("comp_vid_check", null)
        file.deleteOnExit()
        PendingFileWiper.pendingFile = file
        val output = FileOutputOptions.Builder(file)
            .setFileSizeLimit(20971520L).build()
        recording =
            recorder.prepareRecording(context, output).withAudioEnabled()
                .start(executor, this::onRecordEvent)
    }

    private fun mapEventToState(event: VideoRecordEvent?): CompletionStatus {
        // Start, Status, Pause and Resume all mean in progress, only Finalize can give a terminal
        // status, and null or any other event maps to IDLE.
        return when (event) {
            is VideoRecordEvent.Start,
            is VideoRecordEvent.Status,
            is VideoRecordEvent.Pause,
            is VideoRecordEvent.Resume,
                -> CompletionStatus.IN_PROGRESS

            is VideoRecordEvent.Finalize -> {
                // CompletionChecker gives the final status from whether this Finalize event
                // carries an error.
                val status = stateTracker.resolveStatus(event.hasError())
                if (status == CompletionStatus.ERROR) {
                    Log.e(
                        "VIDEO CAPTURE",
                        "ERROR: ${event.error}, output options: ${event.outputOptions} => " +
                                "FINISHED WITH EXTERNAL ERROR: ${stateTracker.externalError()}"
                    )
                    // On ERROR the temp output is deleted, so no partial file stays pending.
                    PendingFileWiper.deletePendingFile()
                }
                status
            }

            else -> CompletionStatus.IDLE
        }
    }
}
