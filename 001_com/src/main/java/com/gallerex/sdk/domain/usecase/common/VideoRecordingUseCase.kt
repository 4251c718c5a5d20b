/*
 * Records video with audio through CameraX into a temp file held by TempFileCleaner and publishes
 * each recorder event as a CaptureResult on recordingState. startRecording replaces the file and
 * sets activeRecording, and stopCurrentRecording passes that recording to RecordingStopper.
 * Recorder work and callbacks run on the main executor of the preview's context.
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
import androidx.core.content.ContextCompat
import java.io.File
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class VideoRecordingUseCase(previewView: PreviewView) : CaptureUseCase {
    private val context = previewView.context
    private val executor = ContextCompat.getMainExecutor(context)

    /**
     * Tries SD, then HD, then FHD. If none is supported, it falls back to a quality below SD, else
     * above it.
     */
    private val videoCapture: VideoCapture<Recorder> = run {
        val qualities = listOf(Quality.SD, Quality.HD, Quality.FHD)
        val qualitySelector = QualitySelector.fromOrderedList(
            qualities,
            FallbackStrategy.lowerQualityOrHigherThan(Quality.SD),
        )

        val recorder = Recorder.Builder()
            .setExecutor(executor)
            .setQualitySelector(qualitySelector)
            .build()

        VideoCapture.withOutput(recorder)
    }

    /**
     * Seeded with a zero-length IDLE result so that collectors see a state at once. Replay 1 with
     * DROP_OLDEST keeps only the newest result, and tryEmit never fails.
     */
    val recordingState = MutableSharedFlow<CaptureResult>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    ).also { it.tryEmit(CaptureResult(0, RecordingStatus.IDLE, null)) }

    override fun getUseCase(): UseCase = videoCapture

    var activeRecording: Recording? = null
    /**
     * Read only at finalize: while true, an error-free finalize still reports ERROR and deletes
     * the file.
     */
    var hasExternalError = false
    fun stopCurrentRecording() { activeRecording?.let(RecordingStopper(this)) }

    fun startRecording() {
        try {
            TempFileCleaner.tempFile.delete()
        } catch (e: Exception) {
            // No previous file to remove
        }
        // Each recording gets a new file, deleted at JVM exit if it is still there.
        TempFileCleaner.tempFile = File.createTempFile("comp_vid_check", null).apply { deleteOnExit() }

        val outputOptions = FileOutputOptions.Builder(
            TempFileCleaner.tempFile
        ).setFileSizeLimit(20971520).build() // 20 MB

        val recording = videoCapture.output
            .prepareRecording(context, outputOptions)
            .withAudioEnabled()

        activeRecording = recording.start(executor) { event ->
            recordingState.tryEmit(
                CaptureResult(
                    recordingTimeMilliseconds = if (event != null) {
                        // Nanoseconds become milliseconds, so 1_500_000_000 ns gives 1500.
                        event.recordingStats.recordedDurationNanos / 1_000_000
                    } else 0L,
                    recordingStatus = toRecordingState(event),
                    videoOutputUri = if (event is VideoRecordEvent.Finalize) {
                        event.outputResults.outputUri
                    } else null
                )
            )
        }
    }

    private fun toRecordingState(event: VideoRecordEvent?): RecordingStatus =
        when (event) {
            is VideoRecordEvent.Start,
            is VideoRecordEvent.Resume,
            is VideoRecordEvent.Status,
            is VideoRecordEvent.Pause -> {
                RecordingStatus.IN_PROGRESS
            }
            is VideoRecordEvent.Finalize -> {
                if (!event.hasError() && !hasExternalError) {
                    RecordingStatus.FINISHED
                } else {
                    Log.e(
                        "VIDEO CAPTURE",
                        "ERROR: ${event.error}, output options: ${event.outputOptions} => FINISHED WITH EXTERNAL ERROR: $hasExternalError"
                    )
                    TempFileCleaner.deleteTempFile()
                    // For this error code only, recording restarts on a new file, but this event
                    // still reports ERROR.
                    if (event.error == 8) {
                        startRecording()
                    }
                    RecordingStatus.ERROR
                }
            }
            else -> RecordingStatus.IDLE
        }
}
