package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.domain.analyzer.recognizer.AnalyzerState
import com.gallerex.sdk.domain.analyzer.recognizer.FrameResult
import com.gallerex.sdk.domain.analyzer.recognizer.HeadTurnedLeftResult
import com.gallerex.sdk.domain.analyzer.recognizer.HeadTurnedRightResult

typealias CaptureTemplate = AnalyzerState

/** Head-pose states an action challenge must pass through in order (turn, then back to straight). */
enum class ChallengeTemplate(val templates: List<CaptureTemplate>) {
    // Pairing as in SpecificVideoStageInstruction: a left turn reads as FrameResult, a right one as HeadTurnedRightResult.
    HEAD_TO_THE_LEFT_TEMPLATE(listOf(FrameResult, HeadTurnedLeftResult)),
    HEAD_TO_THE_RIGHT_TEMPLATE(listOf(HeadTurnedRightResult, HeadTurnedLeftResult)),
}
