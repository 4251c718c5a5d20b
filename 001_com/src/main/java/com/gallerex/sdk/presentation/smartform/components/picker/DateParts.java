/*
 * Immutable value that holds a date as year, month and day, with equality, hashing and a string
 * form all based on those three fields.
 */
package com.gallerex.sdk.presentation.smartform.components.picker;

import com.gallerex.sdk.analytics.model.HashCodes;

public final class DateParts {
    public final int year;
    public final int monthZeroBased;
    public final int day;

    /**
     * Fields are stored exactly as given, with no range or calendar check on any of them.
     */
    public DateParts(int year, int monthZeroBased, int day) {
        this.year = year;
        this.monthZeroBased = monthZeroBased;
        this.day = day;
    }

    public final int getYear() {
        return year;
    }

    public final int getMonthZeroBased() {
        return monthZeroBased;
    }

    public final int getDay() {
        return day;
    }

    @Override
    public final String toString() {
        return "DateParts(year=" + year + ", monthZeroBased=" + monthZeroBased + ", day=" + day + ")";
    }

    @Override
    public final int hashCode() {
        // Starts from year times 31, folds the month in through HashCodes.combine and then adds
        // the day; only the three fields are used, so equal DateParts give equal hashes.
        int result = Integer.hashCode(this.year) * 31;
        int combined = HashCodes.combine(monthZeroBased, result, 31);
        return Integer.hashCode(day) + combined;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateParts)) {
            return false;
        }
        DateParts other = (DateParts) o;
        if (year != other.year) {
            return false;
        }
        if (monthZeroBased != other.monthZeroBased) {
            return false;
        }
        if (day != other.day) {
            return false;
        }
        return true;
    }
}
