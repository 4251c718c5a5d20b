/*
 * Bundles one captured image for the scanner quality check, together with its optional display
 * version, local analysis result, document identity and whether it should fit within the frame.
 */
package com.gallerex.sdk.presentation.scanner

import android.graphics.Bitmap
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.domain.analyzer.DocumentImageAnalyzingResult

data class ScannerQualityCheckerData(
    val bitmap: Bitmap,
    val displayBitmap: Bitmap? = null,
    val localCheckingResult: DocumentImageAnalyzingResult? = null,
    val documentNameStringId: Int,
    val documentType: DocumentType? = null,
    val fitWithinFrame: Boolean = false,
)
