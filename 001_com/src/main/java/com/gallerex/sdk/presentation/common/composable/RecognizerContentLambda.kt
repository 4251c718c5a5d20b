/*
 * Content lambda that renders VideoStageInstruction for a captured analyzer state and analyzing
 * result, passing the composer straight through.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gallerex.sdk.domain.analyzer.SelfieVideoAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.AnalyzerState

class RecognizerContentLambda(
    private val recognizer: AnalyzerState,
    private val analyzer: SelfieVideoAnalyzingResult,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        composerChangedFlags: Int,
    ) {
        // The caller's changed flags are ignored. The captured flags, with bit 1 set, go through
        // updateChangedFlags instead.
        VideoStageInstruction(recognizer, analyzer, composer, updateChangedFlags(flags or 1))
    }
}
