/*
 * Writes Ktor HTTP client log messages to logcat in slices of at most 2000 characters.
 */
package com.gallerex.sdk.di

import android.util.Log
import io.ktor.client.plugins.logging.Logger

internal class ChunkedLogger : Logger {
    override fun log(message: String) {
        val maxLogSize = 2000 // Safe chunk size for logcat
        // A 4500-character message gives i = 0..2 and slices 0–2000, 2000–4000 and 4000–4500.
        for (i in 0..message.length / maxLogSize) {
            val start = i * maxLogSize
            val end = ((i + 1) * maxLogSize).coerceAtMost(message.length)
            val chunk = message.substring(start, end)
            Log.d("HTTP Client", chunk)
        }
    }
}
