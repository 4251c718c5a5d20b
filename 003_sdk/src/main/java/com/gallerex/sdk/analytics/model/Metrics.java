/*
 * Carries six counters and elapsed times for an analytics event as an immutable value that
 * kotlinx.serialization can handle. The serializer is reached through the static Companion, whose
 * serializer() returns EventMetricsSerializer.INSTANCE. The seen-mask constructor lets
 * deserialization zero any field absent from the input. The short constructor builds a value in
 * which only the task elapsed time can be non-zero. equals and hashCode both cover all six fields
 * in declaration order, so they stay consistent.
 */
package com.gallerex.sdk.analytics.model;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
@StabilityInferred(parameters = 1)
public final class Metrics {

  /**
   * Entry point for callers that need the KSerializer for Metrics.
   */
  @NotNull
  public static final MetricsCompanion Companion = new MetricsCompanion();

  public final int restartNumber;

  public final int totalRestarts;

  public final int intraTaskRetryAttempt;

  public final int interTaskRetryAttempt;

  public final long workflowElapsedTimeMilliseconds;

  public final long taskElapsedTimeMilliseconds;

  /** Bit 0x20 of [defaultsMask] replaces [taskElapsedTimeMilliseconds] with its default. */
  public Metrics(long taskElapsedTimeMilliseconds, int defaultsMask) {
    // With the bit set the passed time is discarded: Metrics(1500L, 0x20) yields
    // taskElapsedTimeMilliseconds 0, while mask 0 keeps 1500. Other mask bits have no effect here.
    if ((defaultsMask & 0x20) != 0) {
      taskElapsedTimeMilliseconds = 0L;
    }
    this.restartNumber = 0;
    this.totalRestarts = 0;
    this.intraTaskRetryAttempt = 0;
    this.interTaskRetryAttempt = 0;
    this.workflowElapsedTimeMilliseconds = 0L;
    this.taskElapsedTimeMilliseconds = taskElapsedTimeMilliseconds;
  }

  /** Deserialization constructor; fields whose bit is missing from [seen0] take their default. */
  public Metrics(int seen0, int restartNumber, int totalRestarts, int intraTaskRetryAttempt, int interTaskRetryAttempt, long workflowElapsedTimeMilliseconds, long taskElapsedTimeMilliseconds) {
    // Bits map to fields in declaration order: 1 restartNumber, 2 totalRestarts, 4
    // intraTaskRetryAttempt, 8 interTaskRetryAttempt, 0x10 workflow time, 0x20 task time. For
    // seen0 = 0x21 only restartNumber and taskElapsedTimeMilliseconds keep their arguments, and
    // the rest become 0.
    if ((seen0 & 1) == 0) {
      this.restartNumber = 0;
    } else {
      this.restartNumber = restartNumber;
    }
    if ((seen0 & 2) == 0) {
      this.totalRestarts = 0;
    } else {
      this.totalRestarts = totalRestarts;
    }
    if ((seen0 & 4) == 0) {
      this.intraTaskRetryAttempt = 0;
    } else {
      this.intraTaskRetryAttempt = intraTaskRetryAttempt;
    }
    if ((seen0 & 8) == 0) {
      this.interTaskRetryAttempt = 0;
    } else {
      this.interTaskRetryAttempt = interTaskRetryAttempt;
    }
    if ((seen0 & 0x10) == 0) {
      this.workflowElapsedTimeMilliseconds = 0L;
    } else {
      this.workflowElapsedTimeMilliseconds = workflowElapsedTimeMilliseconds;
    }
    if ((seen0 & 0x20) == 0) {
      this.taskElapsedTimeMilliseconds = 0L;
    } else {
      this.taskElapsedTimeMilliseconds = taskElapsedTimeMilliseconds;
    }
  }

  @Override
  public final String toString() {
    return "Metrics(restartNumber=" + this.restartNumber + ", totalRestarts=" + this.totalRestarts + ", intraTaskRetryAttempt=" + this.intraTaskRetryAttempt + ", interTaskRetryAttempt=" + this.interTaskRetryAttempt + ", workflowElapsedTimeMilliseconds=" + this.workflowElapsedTimeMilliseconds + ", taskElapsedTimeMilliseconds=" + this.taskElapsedTimeMilliseconds + ")";
  }

  @Override
  public final int hashCode() {
    // Builds the usual 31-based polynomial. Each combine call adds the next field's hash and then
    // multiplies by 31, and the last field is added without a multiply. So restartNumber = 1 with
    // everything else 0 hashes to 31^5 = 28629151, while a value with only
    // taskElapsedTimeMilliseconds = 5 hashes to 5.
    int result = Integer.hashCode(this.restartNumber) * 31;
    result = IntHash.combine(this.totalRestarts, result, 31);
    result = IntHash.combine(this.intraTaskRetryAttempt, result, 31);
    result = IntHash.combine(this.interTaskRetryAttempt, result, 31);
    result = LongHash.combine(this.workflowElapsedTimeMilliseconds, result, 31);
    return Long.hashCode(this.taskElapsedTimeMilliseconds) + result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Metrics)) {
      return false;
    }
    Metrics other = (Metrics) o;
    // Compares fields in the same order as hashCode and returns at the first mismatch; the
    // instanceof check already rejects null.
    if (this.restartNumber != other.restartNumber) {
      return false;
    }
    if (this.totalRestarts != other.totalRestarts) {
      return false;
    }
    if (this.intraTaskRetryAttempt != other.intraTaskRetryAttempt) {
      return false;
    }
    if (this.interTaskRetryAttempt != other.interTaskRetryAttempt) {
      return false;
    }
    if (this.workflowElapsedTimeMilliseconds != other.workflowElapsedTimeMilliseconds) {
      return false;
    }
    return this.taskElapsedTimeMilliseconds == other.taskElapsedTimeMilliseconds;
  }
}
