package com.gallerex.sdk.domain.usecase.common

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.view.PreviewView
import androidx.test.core.app.ApplicationProvider
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A document photo from the camera reaches the capture events cut to the viewfinder shown on screen.
@RunWith(RobolectricTestRunner::class)
class DocumentPhotoCropTest {
    /**
     * A bitmap-backed frame with rotation 0 and a full crop rect, so only the viewfinder cut
     * changes its size; closed records the release.
     */
    private class Frame(private val bitmap: Bitmap) : ImageProxy {
        var closed = false
        override fun close() { closed = true }
        override fun getCropRect() = Rect(0, 0, bitmap.width, bitmap.height)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = 0
        override fun getHeight() = bitmap.height
        override fun getWidth() = bitmap.width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        override fun getImage() = null
        override fun toBitmap() = bitmap
        override fun getImageInfo() = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
    }

    @Test
    fun capturedFrameIsCutToTheDocumentViewfinder() {
        // A 200x400 preview with a 400x800 frame, so the frame is twice the preview.
        val previewView = PreviewView(ApplicationProvider.getApplicationContext()).apply { layout(0, 0, 200, 400) }
        val capture = PhotoCaptureUseCase(previewView, ScannerMode.DOCUMENT_SCANNER_OTHER, 0f)
        val frame = Frame(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888))
        ImageCaptureCallback(capture).onCaptureSuccess(frame)
        // single(): the capture emits exactly one event.
        val photo = (capture.captureEvents.replayCache.single() as TakePictureUseCaseResult).bitmap!!
        // ID-card ratio 1.585 at 90% of the preview width, mapped back to the 2x larger frame.
        assertEquals(360, photo.width)
        // 180 / 1.585 comes to 114 in the preview, doubled to 228.
        assertEquals(228, photo.height)
        // The callback must close the frame once the photo is taken.
        assertTrue(frame.closed)
    }
}
