/*
 * Emits one default-constructed SelfieVideoAnalyzingResult, giving collectors of this flow an
 * initial analysis value.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.domain.analyzer.SelfieVideoAnalyzingResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<SelfieVideoAnalyzingResult>.emitDefaultAnalysisFlow() {
    val defaultAnalyzingResult = SelfieVideoAnalyzingResult()
    emit(defaultAnalyzingResult)
}
