/*
 * Converts a Retry-After value into seconds to wait. It accepts either a plain integer or an RFC
 * 1123 date.
 */
package com.gallerex.sdk.data.remote;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class RetryAfterParser {
    public static final Long parseRetryAfterSeconds(String raw) {
        // The numeric form is trimmed first, so " 120 " gives 120; negative numbers are returned
        // as they are.
        Long parsed = StringsKt.toLongOrNull(StringsKt.trim((CharSequence) raw).toString());
        if (parsed != null) {
            return Long.valueOf(parsed.longValue());
        }
        try {
            // The date form gives the seconds from now (UTC) until that date, clamped at zero, so
            // a past date gives 0. Unparseable input returns null.
            return Long.valueOf(RangesKt.coerceAtLeast(ChronoUnit.SECONDS.between(ZonedDateTime.now(ZoneOffset.UTC), ZonedDateTime.parse(raw, DateTimeFormatter.RFC_1123_DATE_TIME)), 0L));
        } catch (Exception unused) {
            return null;
        }
    }
}
