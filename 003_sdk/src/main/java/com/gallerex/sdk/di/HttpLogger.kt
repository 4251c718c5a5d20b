package com.gallerex.sdk.di

import android.util.Log
import com.gallerex.sdk.common.PatternRedactor
import io.ktor.client.plugins.logging.Logger

/** Ktor logging provider that sanitizes output before routing it to logcat. */
internal object HttpLogger : Logger {
    override fun log(message: String) {
        // Redaction runs before splitting, so a pattern cannot escape by straddling a chunk
        // boundary.
        val sanitizedMessage = PatternRedactor.redact(message)
        // Log in chunks of at most 2000 characters.
        for (i in 0 until sanitizedMessage.length step 2000) {
            // Example: a 4500-character message logs as 2000, 2000 and 500 characters; an empty
            // message logs nothing.
            val logString = sanitizedMessage.substring(i, Math.min(i + 2000, sanitizedMessage.length))
            Log.d("HTTP Client", logString)
        }
    }
}
