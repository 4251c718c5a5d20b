package com.gallerex.sdk.domain.analyzer

import android.graphics.Rect
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.gallerex.sdk.SdkInitializer
import com.gallerex.sdk.domain.analyzer.recognizer.AcceptableQuality
import com.gallerex.sdk.domain.analyzer.recognizer.AlignedState
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionFailedResult
import com.gallerex.sdk.domain.analyzer.recognizer.FaceDetectCompleteListener
import com.gallerex.sdk.domain.analyzer.recognizer.FaceRecognizer2
import com.gallerex.sdk.domain.analyzer.recognizer.FrontNotShownResult
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.face.Face
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The holder-photo check of a document front: the face box is scaled into the preview and must sit in the target.
@RunWith(RobolectricTestRunner::class)
class DocumentFaceCheckTest {
    /**
     * The preview is twice the frame, so face boxes are scaled by 2.
     */
    private val preview = Size(200, 200)
    private val frame = Size(100, 100)
    private val target = Rect(50, 50, 150, 150)

    @Test
    fun documentFrontPhotoIsCheckedAgainstTheTarget() {
        SdkInitializer.appContext = ApplicationProvider.getApplicationContext() // set by the SDK's content provider in an app
        assertEquals(FrontNotShownResult, FaceRecognizer2.toFaceResult(emptyList(), preview, frame, target).imageRecognizerState)
        // (40,40,60,60) scales to (80,80,120,120), which lies inside the target (50,50,150,150):
        // AlignedState.
        val inside = FaceRecognizer2.toFaceResult(listOf(Face(Rect(40, 40, 60, 60), emptyList())), preview, frame, target)
        assertEquals(AlignedState, inside.imageRecognizerState)
        assertEquals(Rect(80, 80, 120, 120), inside.resultRect)
        // (0,0,20,20) scales to (0,0,40,40), outside the target: AcceptableQuality rather than
        // AlignedState.
        val outside = FaceRecognizer2.toFaceResult(listOf(Face(Rect(0, 0, 20, 20), emptyList())), preview, frame, target)
        assertEquals(AcceptableQuality, outside.imageRecognizerState)
        val failed = runBlocking {
            // A failed detection task resumes the coroutine with DetectionFailedResult instead of
            // throwing.
            suspendCancellableCoroutine { FaceDetectCompleteListener(preview, frame, target, it).onComplete(Tasks.forException(IllegalStateException())) }
        }
        assertEquals(DetectionFailedResult, failed.imageRecognizerState)
    }
}
