/*
 * Quality checker screen state: the bitmap under review and an optional local analysis result,
 * null when absent.
 */
package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
import com.gallerex.sdk.domain.analyzer.AnalysisResult2


internal data class SelfiePhotoQualityCheckerViewData(
    val bitmap: Bitmap,
    val localCheckingResult: AnalysisResult2? = null
)

internal typealias SelfiePhotoQualityViewData = SelfiePhotoQualityCheckerViewData
