/*
 * Turns a challenge phase and the latest face alignment into a GuidanceOutput holding a cue and a
 * boolean flag. resolve switches on the phase: a null phase and case 8 defer to resolveHold, cases
 * 1 to 3 return a fixed cue with the flag set, case 4 returns HOLD_STILL only for a ready
 * alignment, and cases 5 to 7 return null. resolveHold only reads lastChangeMillis, so a caller
 * must store a timestamp there before any cue other than NEUTRAL comes out.
 */
package com.gallerex.sdk.common.capture.face;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Converts live alignment plus challenge phase into the shared capture cue.
 *
 * An alignment cue is only forwarded once the minimum hold interval has passed
 * since the last change; until then the neutral cue is returned.
 */
public final class FaceGuidanceResolver {
    /**
     * Both turn hints collapse to FACE_CAMERA. A hint missing from this map makes getValue in
     * resolveHold throw NoSuchElementException.
     */
    public static final Map<AlignmentHint, CommittedHint> cueByAdjustment = MapsKt.mapOf(
            TuplesKt.to(AlignmentHint.MOVE_INTO_FRAME, CommittedHint.MOVE_INTO_FRAME),
            TuplesKt.to(AlignmentHint.MOVE_CLOSER, CommittedHint.MOVE_CLOSER),
            TuplesKt.to(AlignmentHint.MOVE_BACK, CommittedHint.MOVE_BACK),
            TuplesKt.to(AlignmentHint.MOVE_LEFT, CommittedHint.MOVE_LEFT),
            TuplesKt.to(AlignmentHint.MOVE_RIGHT, CommittedHint.MOVE_RIGHT),
            TuplesKt.to(AlignmentHint.MOVE_UP, CommittedHint.MOVE_UP),
            TuplesKt.to(AlignmentHint.MOVE_DOWN, CommittedHint.MOVE_DOWN),
            TuplesKt.to(AlignmentHint.TURN_LEFT, CommittedHint.FACE_CAMERA),
            TuplesKt.to(AlignmentHint.TURN_RIGHT, CommittedHint.FACE_CAMERA),
            TuplesKt.to(AlignmentHint.TILT_UP, CommittedHint.TILT_UP),
            TuplesKt.to(AlignmentHint.TILT_DOWN, CommittedHint.TILT_DOWN),
            TuplesKt.to(AlignmentHint.ALIGNED, CommittedHint.ALIGNED)
    );
    public final long minHoldMillis;
    /**
     * Stays null until a caller sets it; while null, resolveHold returns only NEUTRAL.
     */
    public Long lastChangeMillis;

    public FaceGuidanceResolver() {
        minHoldMillis = 1500L;
    }

    public final GuidanceOutput resolve(FaceAlignment alignment, ChallengePhase phase, long nowMillis) {
        GuidanceOutput it;
        // A null phase takes the -1 branch and is handled like case 8.
        switch (phase == null ? -1 : WhenMappings.$SwitchMap$com$gallerex$sdk$common$capture$face$ChallengePhase[phase.ordinal()]) {
            case -1:
            case 8:
                it = resolveHold(alignment, nowMillis);
                break;
            case 1:
                it = new GuidanceOutput(CommittedHint.HOLD_STILL, true);
                break;
            case 2:
                it = new GuidanceOutput(CommittedHint.TURN, true);
                break;
            case 3:
                it = new GuidanceOutput(CommittedHint.BACK_TO_CENTRE, true);
                break;
            case 4:
                // A null alignment counts as not ready and goes to resolveHold, which then returns
                // NEUTRAL.
                if (alignment != null && alignment.ready)
                    it = new GuidanceOutput(CommittedHint.HOLD_STILL, true);
                else
                    it = resolveHold(alignment, nowMillis);
                break;
            case 5:
            case 6:
            case 7:
                it = null;
                break;
            default:
                // Reached for any mapped value not listed above, including 0.
                throw new NoWhenBranchMatchedException();
        }
        return it;
    }

    public final GuidanceOutput resolveHold(FaceAlignment alignment, long nowMillis) {
        Long lastStamp = lastChangeMillis;
        // Example: lastChangeMillis 1000 and nowMillis 2200 give 1200 < 1500, so NEUTRAL; at 2500
        // the gap is exactly 1500, which passes.
        if (alignment == null || lastStamp == null || nowMillis - lastStamp < minHoldMillis)
            return new GuidanceOutput(CommittedHint.NEUTRAL, false);
        CommittedHint next = MapsKt.getValue(cueByAdjustment, alignment.hint);
        // The flag is true only when the mapped cue is ALIGNED.
        return new GuidanceOutput(next, next == CommittedHint.ALIGNED);
    }
}
