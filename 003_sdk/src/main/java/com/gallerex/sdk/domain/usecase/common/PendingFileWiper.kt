package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.common.crypto.SecureFileWiper
import com.gallerex.sdk.common.crypto.SecureRandoms
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Holds the file awaiting disposal ([pendingFile]) and wipes it with [SecureFileWiper] on
 * [deletePendingFile]. The wipe runs on a supervisor IO scope so it does not block the caller.
 */
object PendingFileWiper {

    /**
     * SupervisorJob keeps one failed wipe from cancelling the other wipes in this scope.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // The file awaiting disposal; null once discarded.
    var pendingFile: File? = null

    /**
     * Clears [pendingFile], then (off the caller's thread) wipes the file.
     * No-op when nothing is pending.
     */
    fun deletePendingFile() {
        val file = pendingFile ?: return
        // Cleared before the wipe is launched, so a second call right away finds nothing and
        // starts no duplicate wipe.
        pendingFile = null
        ioScope.launch {
            try {
                // Only SecurityException is caught here; any other failure ends that coroutine.
                SecureFileWiper.secureDelete(file)
            } catch (e: SecurityException) {
                // A file that may not be accessed is left as it is.
            }
        }
    }
}
