package com.gallerex.sdk.presentation.scanner

import android.graphics.Bitmap
import com.gallerex.sdk.data.remote.model.DocumentType2
import com.gallerex.sdk.domain.analyzer.DocumentImageAnalyzingResult

/**
 * Scanner viewstate data for quality checker
 */
internal data class ScannerQualityCheckerData(
    val bitmap: Bitmap,
    val localCheckingResult: DocumentImageAnalyzingResult? = null,
    val documentNameStringId: Int,
    val documentType: DocumentType2? = null,
    val fitWithinFrame: Boolean = false,
)
