package com.gallerex.sdk.presentation.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** Gives the Robolectric device one camera facing [facing], and does what camera-camera2's manifest entry and ML Kit's content provider do in an app. */
fun addCamera(app: Context, facing: Int) {
    val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
    mapOf(
        CameraCharacteristics.LENS_FACING to facing,
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL to CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3,
        CameraCharacteristics.SENSOR_ORIENTATION to if (facing == CameraCharacteristics.LENS_FACING_FRONT) 270 else 90,
        CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE to Rect(0, 0, 640, 480),
        // HAL formats: blob (JPEG), private, YUV
        CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP to StreamConfigurationMapBuilder.newBuilder()
            .apply { for (f in 0x21..0x23) for (s in listOf(Size(720, 480), Size(640, 480), Size(320, 240))) addOutputSize(f, s) }.build(),
    ).forEach { (key, value) -> @Suppress("UNCHECKED_CAST") shadowOf(camera).set(key as CameraCharacteristics.Key<Any>, value) }
    shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("$facing", camera)
    runCatching { ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig()) }
    MlKitContext.initializeIfNeeded(app, listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
}

/** [bitmap] as ImageCapture hands a photo to its callback: a JPEG image, decoded by CameraX's own toBitmap. */
fun jpegFrame(bitmap: Bitmap): ImageProxy {
    val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
    return object : ImageProxy {
        override fun close() {}
        override fun getCropRect() = Rect(0, 0, bitmap.width, bitmap.height)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = ImageFormat.JPEG
        override fun getHeight() = bitmap.height
        override fun getWidth() = bitmap.width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        })
        override fun getImage() = null
        override fun getImageInfo() = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
    }
}
