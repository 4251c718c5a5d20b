/*
 * Turns a finished ML Kit face-detection task into a DocumentFacePhotoRecognizerResult and hands
 * it to the waiting coroutine through DocumentTypeMapper.resume. The sizes and target rect go
 * unchanged to FaceRecognizer2.analyzeFaces, which picks the state.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.common.DocumentTypeMapper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.face.Face
import kotlinx.coroutines.CancellableContinuation

/**
 * OnCompleteListener for detecting face in photo Section of analyzer
 */
internal class FaceCompleteListener constructor(
    private val previewSize: Size,
    private val targetSize: Size,
    private val targetRect: Rect,
    private val continuation: CancellableContinuation<DocumentFacePhotoRecognizerResult>
) : OnCompleteListener<List<Face>> {
    override fun onComplete(task: Task<List<Face>>) {
        // Play services also calls complete listeners when a task fails or is canceled, and then
        // task.result throws, so the catch resumes with an empty Rect and InvalidState.
        try {
            val result = FaceRecognizer2.analyzeFaces(
                task.result,
                previewSize,
                targetSize,
                targetRect
            )
            DocumentTypeMapper.resume(continuation, result)
        } catch (e: Exception) {
            DocumentTypeMapper.resume(continuation, DocumentFacePhotoRecognizerResult(Rect(), InvalidState.INSTANCE))
        }
    }
}
