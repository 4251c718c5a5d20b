package com.gallerex.sdk.presentation.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.AudioStats
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.OutputOptions
import androidx.camera.video.OutputResults
import androidx.camera.video.PendingRecording
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.RecordingStats
import androidx.camera.video.VideoRecordEvent
import androidx.core.util.Consumer
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Gives the Robolectric device one camera facing [facing], and does what camera-camera2's manifest entry and ML Kit's content provider do in an app. */
fun addCamera(app: Context, facing: Int) {
    val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
    mapOf(
        CameraCharacteristics.LENS_FACING to facing,
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL to CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3,
        CameraCharacteristics.SENSOR_ORIENTATION to if (facing == CameraCharacteristics.LENS_FACING_FRONT) 270 else 90,
        CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE to Rect(0, 0, 640, 480),
        CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE to CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME,
        // HAL formats: blob (JPEG), private, YUV; private streams (preview, video) up to VGA, so all three use cases fit one session
        CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP to StreamConfigurationMapBuilder.newBuilder()
            .apply { for (f in 0x21..0x23) for (s in listOf(Size(720, 480), Size(640, 480), Size(320, 240))) if (f != 0x22 || s.width < 720) addOutputSize(f, s) }.build(),
    ).forEach { (key, value) -> @Suppress("UNCHECKED_CAST") shadowOf(camera).set(key as CameraCharacteristics.Key<Any>, value) }
    // The camera id is the facing constant as text: "0" for front, "1" for back.
    shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("$facing", camera)
    // the device's H.264 and AAC encoders, as VideoCapture's Recorder looks them up
    val avc = MediaCodecInfo.CodecProfileLevel().apply { profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh; level = MediaCodecInfo.CodecProfileLevel.AVCLevel42 }
    val aac = MediaCodecInfo.CodecProfileLevel().apply { profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC }
    for ((mime, level) in listOf(MediaFormat.MIMETYPE_VIDEO_AVC to avc, MediaFormat.MIMETYPE_AUDIO_AAC to aac)) {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) }
        // Only the video encoder gets the surface color format; the AAC encoder gets none.
        val colors = intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface).takeIf { level == avc }
        val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true).setProfileLevels(arrayOf(level)).setColorFormats(colors).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.$mime.encoder").setIsEncoder(true).setCapabilities(caps).build())
    }
    // configureInstance throws if a provider is already configured in this process, which happens
    // on a later call.
    runCatching { ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig()) }
    MlKitContext.initializeIfNeeded(app, listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
}

/** [bitmap] as ImageCapture hands a photo to its callback: a JPEG image, decoded by CameraX's own toBitmap. */
fun jpegFrame(bitmap: Bitmap): ImageProxy {
    val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
    return object : ImageProxy {
        override fun close() {}
        // The crop rectangle covers the whole image, so toBitmap keeps every pixel.
        override fun getCropRect() = Rect(0, 0, bitmap.width, bitmap.height)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = ImageFormat.JPEG
        override fun getHeight() = bitmap.height
        override fun getWidth() = bitmap.width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            // A JPEG plane has no row or pixel stride; its buffer is the whole encoded file.
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            // A fresh buffer on each call, so every read starts at position 0.
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        })
        override fun getImage() = null
        override fun getImageInfo() = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            // Rotation 0 means toBitmap returns the image unrotated.
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
    }
}

/**
 * CameraX's Recorder encodes the camera's frames through MediaCodec's input surface, which neither Robolectric's camera
 * nor its codecs feed: this stand-in reports a recording to its listener as the Recorder does (start, a status every
 * 100 ms, finalize on stop) and writes the output file.
 */
@Implements(Recorder::class)
class RecorderStandIn {
    private val main = Handler(Looper.getMainLooper())

    @Implementation
    protected fun start(pending: PendingRecording): Recording {
        // Recording.from is not public, so it is reached by reflection; 1 is the recording's id.
        val recording = ReflectionHelpers.callStaticMethod<Recording>(Recording::class.java, "from",
            ClassParameter.from(PendingRecording::class.java, pending), ClassParameter.from(Long::class.javaPrimitiveType, 1L))
        val began = SystemClock.uptimeMillis()
        val options = ReflectionHelpers.callInstanceMethod<OutputOptions>(pending, "getOutputOptions")
        val executor = ReflectionHelpers.callInstanceMethod<Executor>(pending, "getListenerExecutor")
        val listener = ReflectionHelpers.callInstanceMethod<Consumer<VideoRecordEvent>>(pending, "getEventListener")
        // Each event carries the time since start in nanoseconds, e.g. 250 ms gives 250,000,000.
        // Bytes recorded are 0 and the audio state is active.
        fun event(name: String, vararg more: ClassParameter<*>) = ReflectionHelpers.callStaticMethod<VideoRecordEvent>(
            VideoRecordEvent::class.java, name, ClassParameter.from(OutputOptions::class.java, options),
            ClassParameter.from(RecordingStats::class.java, ReflectionHelpers.callStaticMethod<RecordingStats>(RecordingStats::class.java, "of",
                ClassParameter.from(Long::class.javaPrimitiveType, (SystemClock.uptimeMillis() - began) * 1_000_000), ClassParameter.from(Long::class.javaPrimitiveType, 0L),
                ClassParameter.from(AudioStats::class.java, ReflectionHelpers.callStaticMethod<AudioStats>(AudioStats::class.java, "of",
                    ClassParameter.from(Int::class.javaPrimitiveType, AudioStats.AUDIO_STATE_ACTIVE), ClassParameter.from(Throwable::class.java, null),
                    ClassParameter.from(Double::class.javaPrimitiveType, 0.0), ClassParameter.from(Long::class.javaPrimitiveType, 0L))))), *more)
        // Events go through the listener's executor, as the Recorder delivers them.
        val send = { e: VideoRecordEvent -> executor.execute { listener.accept(e) } }
        send(event("start"))
        lateinit var tick: Runnable
        // lateinit lets the runnable repost itself every 100 ms, and it stops once the recording
        // is closed.
        tick = Runnable { if (!recording.isClosed) { send(event("status")); main.postDelayed(tick, 100) } }
        main.postDelayed(tick, 100)
        // Finalize is held back until stop. Only file output is handled: the file is written
        // before the event that points to it. Any other output options fail the cast.
        stops[recording] = {
            val file = (options as FileOutputOptions).file.apply { writeBytes(RECORDING) }
            send(event("finalize", ClassParameter.from(OutputResults::class.java,
                ReflectionHelpers.callStaticMethod<OutputResults>(OutputResults::class.java, "of", ClassParameter.from(Uri::class.java, Uri.fromFile(file))))))
        }
        return recording
    }

    @Implementation
    protected fun stop(recording: Recording, error: Int, cause: Throwable?) {
        // remove() makes a second stop on the same recording do nothing.
        stops.remove(recording)?.invoke()
    }

    private val stops = mutableMapOf<Recording, () -> Unit>()

    companion object {
        /** What each recording's file holds. */
        val RECORDING = ByteArray(8192) { it.toByte() }
    }
}
