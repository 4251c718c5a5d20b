/*
 * Wraps one analysis of a captured bitmap: invoking an instance suspends and delegates to
 * AnalyzeBitmapLambda with the stored bitmap and analyzer, returning its untyped result.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.graphics.Bitmap
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.analyzer.ImageAnalyzer
import com.gallerex.sdk.domain.usecase.document.AnalyzeBitmapLambda
import kotlinx.coroutines.coroutineScope

/**
 * Analyzes captured document image using [AnalyzeBitmapLambda].
 */
private class AnalyzeDocumentLambda(
    private val viewModel: ProofOfAddressViewModel2,
    private val analyzer: ImageAnalyzer,
    private val bitmap: Bitmap,
) {
    suspend operator fun invoke(): Any? {
        val analyzeBitmapUseCase = DependencyContainer.groupedUseCasesC.analyzeBitmapUseCase

        // coroutineScope returns only after the block and any child coroutines it starts have
        // finished.
        return coroutineScope { AnalyzeBitmapLambda(bitmap, analyzer).invoke() }
    }
}
