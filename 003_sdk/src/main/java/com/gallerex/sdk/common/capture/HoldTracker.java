/*
 * Turns a stream of pressed/not-pressed samples with timestamps into hold progress and a single
 * capture trigger. Each update call moves the state through idle, holding and fired and returns a
 * HoldOutput. Callers must pass nondecreasing nowMs values on every frame, because progress and
 * the release timeout are both measured from the stored holdStartedAt and lastInputAt.
 */
package com.gallerex.sdk.common.capture;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;

public final class HoldTracker {

  /**
   * Shared result for every idle frame, so idle updates allocate nothing.
   */
  public static final HoldOutput IDLE_OUTPUT = new HoldOutput(false, 0.0F, false);

  public final long holdDurationMillis;
  public final long releaseTimeoutMillis;
  public CaptureStatus state;
  public long holdStartedAt;
  public long lastInputAt;

  public HoldTracker(long holdDurationMillis) {
    super();
    this.holdDurationMillis = holdDurationMillis;
    // Grace period: a release shorter than 400 ms keeps the hold alive, so brief input dropouts do
    // not restart progress.
    this.releaseTimeoutMillis = 400L;
    this.state = CaptureStatus.IDLE;
  }

  public final HoldOutput update(boolean pressed, long nowMs) {
    int ordinal;
    HoldOutput output;
    // Branches on the state's ordinal: 0 takes the idle path, 1 the holding path and 2 the fired
    // path; any other ordinal throws.
    if ((ordinal = state.ordinal()) != 0) {
      HoldOutput pending;
      if (ordinal != 1) {
        if (ordinal != 2) {
          throw new NoWhenBranchMatchedException();
        }
        // Fired: stay at full progress until the input is released long enough.
        if (pressed) {
          lastInputAt = nowMs;
          return new HoldOutput(true, 1.0F, false);
        }
        pending = new HoldOutput(true, 1.0F, false);
        // After firing, the output stays at (true, 1, false) until 400 ms pass without input. The
        // tracker then resets, so a new press cannot fire again until that reset has happened.
        if (nowMs - lastInputAt >= releaseTimeoutMillis) {
          state = CaptureStatus.IDLE;
          holdStartedAt = 0L;
          lastInputAt = 0L;
          return IDLE_OUTPUT;
        }
      } else {
        // Holding: report progress and fire once the hold duration is reached.
        if (pressed) {
          lastInputAt = nowMs;
          long duration;
          float progress;
          // A non-positive duration counts as an instantly complete hold. Otherwise, with a 1000
          // ms duration, a press that started at t=0 reports 0.5 at t=500 and fires at t=1000.
          if ((duration = holdDurationMillis) <= 0L) {
            progress = 1.0F;
          } else {
            progress = RangesKt.coerceIn((float) (nowMs - holdStartedAt) / duration, 0.0F, 1.0F);
          }
          if (progress >= 1.0F) {
            state = CaptureStatus.FIRED;
            return new HoldOutput(true, 1.0F, true);
          }
          return new HoldOutput(true, progress, false);
        }
        long duration;
        float progress;
        if ((duration = holdDurationMillis) <= 0L) {
          progress = 1.0F;
        } else {
          progress = RangesKt.coerceIn((float) (nowMs - holdStartedAt) / duration, 0.0F, 1.0F);
        }
        // When the input is not pressed, progress keeps growing from holdStartedAt but never
        // fires. For example, with the last press at 500 and a 1000 ms duration, t=600 reports
        // 0.6, and t=900 reaches the 400 ms timeout and returns to idle.
        pending = new HoldOutput(true, progress, false);
        if (nowMs - lastInputAt >= releaseTimeoutMillis) {
          state = CaptureStatus.IDLE;
          holdStartedAt = 0L;
          lastInputAt = 0L;
          return IDLE_OUTPUT;
        }
      }
      output = pending;
    } else if (pressed) {
      holdStartedAt = nowMs;
      lastInputAt = nowMs;
      state = CaptureStatus.HOLDING;
      long duration;
      float progress;
      if ((duration = holdDurationMillis) <= 0L) {
        progress = 1.0F;
      } else {
        // Elapsed time is zero on the first press, so progress is 0 and only a non-positive
        // duration fires on this frame.
        progress = RangesKt.coerceIn((float) 0L / duration, 0.0F, 1.0F);
      }
      if (progress >= 1.0F) {
        state = CaptureStatus.FIRED;
        output = new HoldOutput(true, 1.0F, true);
      } else {
        output = new HoldOutput(true, progress, false);
      }
    } else {
      output = IDLE_OUTPUT;
    }
    return output;
  }
}
