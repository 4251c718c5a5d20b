/*
 * Returns a suspend block that hands the bitmap and FrameRecognizer to analyzeDocument and yields
 * its result untyped as Any?.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.graphics.Bitmap
import com.gallerex.sdk.domain.analyzer.FrameRecognizer
import kotlinx.coroutines.CoroutineScope

fun AnalyzeDocumentLambda(
    processor: ProofOfAddressViewModel2,
    analyzer: FrameRecognizer,
    bitmap: Bitmap
): suspend CoroutineScope.() -> Any? = {
    processor.analyzeDocument(bitmap, analyzer)
}
