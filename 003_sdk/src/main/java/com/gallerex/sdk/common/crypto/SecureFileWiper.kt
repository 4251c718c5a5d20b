/*
 * Overwrites a file's bytes with random data and removes it. secureDelete does nothing for missing
 * files and falls back to plain deletion, while overwriteWithRandomBytes deletes and overwrites
 * through one open handle.
 */
package com.gallerex.sdk.common.crypto

import java.io.File
import java.io.RandomAccessFile

object SecureFileWiper {
    fun secureDelete(file: File) {
        if (!file.exists()) return

        val overwritten = runCatching {
            overwriteWithRandomBytes(file)
            true
        }.getOrDefault(false)

        // Also reached when the overwrite threw, so the file is still removed even though its
        // content was not replaced.
        if (file.exists()) {
            file.delete()
        }
    }

    fun overwriteWithRandomBytes(file: File) {
        val length = file.length()
        RandomAccessFile(file, "rw").use { raf ->
            // The open handle keeps the content writable after the directory entry is gone
            file.delete()
            val random = SecureRandoms.secureRandom
            if (length > 0) {
                val buffer = ByteArray(4096)
                raf.seek(0)
                var remaining = length
                while (remaining > 0) {
                    random.nextBytes(buffer)
                    // The final chunk is cut short, so a 10000-byte file is written as 4096, 4096,
                    // then 1808 bytes.
                    val chunk = minOf(remaining, buffer.size.toLong()).toInt()
                    raf.write(buffer, 0, chunk)
                    remaining -= chunk
                }
                // Pushes the written bytes to the storage device before the handle closes.
                raf.fd.sync()
            }
        }
    }
}
