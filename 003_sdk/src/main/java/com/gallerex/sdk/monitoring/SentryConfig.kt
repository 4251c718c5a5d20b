package com.gallerex.sdk.monitoring

import android.content.Context
import io.sentry.DeduplicateMultithreadedEventProcessor
import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroidDateProvider
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.cache.AndroidEnvelopeCache
import io.sentry.android.replay.maskAllImages
import io.sentry.android.replay.maskAllText
import io.sentry.protocol.SentryStackFrame
import io.sentry.util.thread.ThreadChecker
import java.io.File

/**
 * Builds the SDK's own Sentry options and filters the events it sends.
 */
internal object SentryConfig {

    /**
     * Drops debug-level events and events that have no frame from the SDK.
     */
    fun filterEvent(event: SentryEvent, hint: Hint?): SentryEvent? {
        val hasInAppException = event.exceptions
            ?.takeIf { it.isNotEmpty() }
            ?.any { exception -> hasInAppFrame(exception.stacktrace?.frames) }
            ?: false

        val hasInAppThread = event.threads
            ?.takeIf { it.isNotEmpty() }
            ?.any { thread -> hasInAppFrame(thread.stacktrace?.frames) }
            ?: false

        val hasInAppFrames = hasInAppException || hasInAppThread

        // Debug events are dropped even when they carry SDK frames.
        if (event.level == SentryLevel.DEBUG) {
            return null
        }

        // Events with no SDK frame in any exception or thread stack are dropped, including events
        // with no exceptions and no threads.
        return if (hasInAppFrames) event else null
    }

    /** Builds the SDK configuration. */
    fun createOptions(context: Context, hostPackageName: String): SentryAndroidOptions {
        // Used both in the release name and in the version tag, so both stay in step.
        val sdkVersion = "1.7.1.357"

        return SentryAndroidOptions().apply {
            dsn = "https://PUBLIC_KEY@ORG_ID.ingest.sentry.io/PROJECT_ID"
            environment = "production"
            release = "com.gallerex.sdk@$sdkVersion"

            setLogger(AndroidLogger())
            dateProvider = SentryAndroidDateProvider()
            threadChecker = ThreadChecker.getInstance()

            // A dedicated folder under the app cache keeps the SDK's envelopes apart from any
            // Sentry setup of the host app.
            cacheDirPath = File(context.cacheDir, "gallerex-sentry").absolutePath
            val envelopeCacheDirPath = cacheDirPath
            val outboxPath = this.outboxPath
            // Both paths may be null; directories are created only for those that are set, before
            // the envelope cache is built on them.
            if (envelopeCacheDirPath != null) {
                File(envelopeCacheDirPath).mkdirs()
            }
            if (outboxPath != null) {
                File(outboxPath).mkdirs()
            }
            setEnvelopeDiskCache(AndroidEnvelopeCache(this))
            addEventProcessor(DeduplicateMultithreadedEventProcessor(this))
            // A short shutdown wait limits how long closing the SDK can block the host app.
            shutdownTimeoutMillis = 500L

            setTag("gallerex.sdk.version", sdkVersion)
            // Records which host app embeds the SDK, taken from hostPackageName.
            setTag("Application Name", hostPackageName)

            // Attach thread dumps to ANR events
            isAttachAnrThreadDump = true

            // Mark the SDK's own frames as in-app.
            addInAppInclude("com.gallerex")

            // Record a replay for every error and for 10% of sessions.
            sessionReplay.onErrorSampleRate = 1.0
            sessionReplay.sessionSampleRate = 0.1

            sessionReplay.maskAllText = true
            // With text and images masked, replays do not show what the user types or photographs.
            sessionReplay.maskAllImages = true

            // Qualified with SentryConfig because inside apply an unqualified this is the options
            // object.
            beforeSend = this@SentryConfig.beforeSendCallback()
        }
    }

    internal fun beforeSendCallback(): SentryOptions.BeforeSendCallback =
        SentryOptions.BeforeSendCallback { event, hint -> filterEvent(event, hint) }

    /**
     * A frame counts when Sentry flagged it in-app or its module is under com.gallerex; null or
     * empty lists count as none.
     */
    fun hasInAppFrame(frames: List<SentryStackFrame>?): Boolean {
        if (frames.isNullOrEmpty()) return false
        return frames.any { frame ->
            frame.isInApp == true ||
                frame.module?.startsWith("com.gallerex") == true
        }
    }
}
