/*
 * Deletes the shared tempFile and ignores failures, including when tempFile was never assigned.
 */
package com.gallerex.sdk.domain.usecase.common

import java.io.File

internal object TempFileCleaner {

    lateinit var tempFile : File

    internal fun deleteTempFile() {
        try {
            tempFile.delete()
        } catch (e: Exception) {}
    }
}
