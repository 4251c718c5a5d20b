/*
 * Turns a finished text-recognition task into a DocumentRegularTextRecognizerResult. It maps the
 * line rects into preview coordinates, merges them into one rect within the target and judges that
 * rect against the target rect before it resumes the coroutine.
 */
package com.gallerex.sdk.domain.analyzer.recognizer

import android.graphics.Rect
import android.util.Size
import com.gallerex.sdk.common.DocumentTypeMapper
import com.gallerex.sdk.domain.analyzer.mergeTextRectWithinTarget
import com.gallerex.sdk.domain.analyzer.normalizedTextRectsList
import com.gallerex.sdk.domain.analyzer.notInBoundsOf
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.CancellableContinuation

/**
 * OnCompleteListener for detecting text on document Section of analyzer
 */
class TextCompleteListener constructor(
    private val previewSize: Size,
    private val targetSize: Size,
    private val targetRect: Rect,
    private val continuation: CancellableContinuation<DocumentRegularTextRecognizerResult>
) : OnCompleteListener<Text> {
    override fun onComplete(task: Task<Text>) {
        // Complete listeners also run on failure or cancel, and task.result then throws; the
        // catch, like any other exception here, resumes with an empty list and InvalidState.
        try {
            val textList = task.result.normalizedTextRectsList(previewSize, targetSize)
            val mergedTextRect =
                textList.mergeTextRectWithinTarget(targetRect)

            (textList as MutableList<Rect>).add(mergedTextRect)
            // Only the merged rect, appended as the list's last element, decides the state:
            // PassportState when notInBoundsOf(targetRect) is true, else SuccessState.
            val result = if (mergedTextRect.notInBoundsOf(targetRect)) {
                DocumentRegularTextRecognizerResult(textList, PassportState.INSTANCE)
            } else {
                DocumentRegularTextRecognizerResult(textList, SuccessState.INSTANCE)
            }
            DocumentTypeMapper.resume(continuation, result)
        } catch (e: Exception) {
            DocumentTypeMapper.resume(continuation, DocumentRegularTextRecognizerResult(emptyList(), InvalidState.INSTANCE))
        }
    }
}
