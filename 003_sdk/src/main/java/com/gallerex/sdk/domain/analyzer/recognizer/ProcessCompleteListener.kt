/*
 * Finishes a processImage call: when the task completes, it runs FaceRecognizer.recognize on the
 * detected faces with the stored sizes and target rect, then resumes the continuation with that
 * analysis.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.common.resumeIfActive
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.face.Face
import kotlinx.coroutines.CancellableContinuation

internal class ProcessCompleteListener(
    private val recognizer: FaceRecognizer,
    private val sourceSize: Size,
    private val previewSize: Size,
    private val targetRect: Rect,
    private val continuation: CancellableContinuation<FaceAnalysisResult>,
) : OnCompleteListener<List<Face>> {
    override fun onComplete(task: Task<List<Face>>) {
        // onComplete also runs for failed or cancelled tasks, and then task.result throws; the
        // catch resumes with InvalidState, as the failure and cancel listeners do. Exceptions
        // thrown inside recognize end up there too.
        try {
            val recognizerResult = with(recognizer) {
                task.result.recognize(
                    sourceSize = sourceSize,
                    previewSize = previewSize,
                    targetRect = targetRect
                )
            }
            continuation.resumeIfActive(recognizerResult)
        } catch (exception: Exception) {
            continuation.resumeIfActive(
                FaceAnalysisResult(emptyList(), RecognizerState.InvalidState)
            )
        }
    }
}
