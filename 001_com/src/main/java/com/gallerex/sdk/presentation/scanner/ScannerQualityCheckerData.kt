/*
 * Carries a bitmap with its nullable local analysis result and document-name string resource id.
 */
package com.gallerex.sdk.presentation.scanner

import android.graphics.Bitmap
import com.gallerex.sdk.domain.analyzer.AnalysisResult

data class ScannerQualityCheckerData(
    val bitmap: Bitmap,
    val localCheckingResult: AnalysisResult?,
    val documentNameStringId: Int
)
