/*
 * Read-only set, built with Kotlin's setOf, of four ChallengePhase values: holding-start,
 * prompt-turn, prompt-return and holding-capture.
 */
package com.gallerex.sdk.common.capture.face;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class AutoCaptureSteps {
    public static final Set<ChallengePhase> steps = SetsKt.setOf(ChallengePhase.HOLDING_START, ChallengePhase.PROMPT_TURN, ChallengePhase.PROMPT_RETURN, ChallengePhase.HOLDING_CAPTURE);
}
