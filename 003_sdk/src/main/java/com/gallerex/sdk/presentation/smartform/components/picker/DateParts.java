/*
 * Immutable value of three ints, year, monthZeroBased and day, with getters, value equality and a
 * readable toString; the constructor stores any int values unchanged.
 */
package com.gallerex.sdk.presentation.smartform.components.picker;

public final class DateParts {
    public final int year;
    public final int monthZeroBased;
    public final int day;

    public DateParts(int year, int monthZeroBased, int day) {
        this.year = year;
        this.monthZeroBased = monthZeroBased;
        this.day = day;
    }

    public final int getYear() { return year; }
    public final int getMonthZeroBased() { return monthZeroBased; }
    public final int getDay() { return day; }

    @Override
    public String toString() {
        return "DateParts(year=" + this.year + ", monthZeroBased=" + this.monthZeroBased + ", day=" + this.day + ')';
    }

    @Override
    public int hashCode() {
        // The hash is ((year*31)+month)*31+day; for example year 1, month 2, day 3 gives
        // (31+2)*31+3 = 1026.
        return (((Integer.hashCode(this.year) * 31) + Integer.hashCode(this.monthZeroBased)) * 31) + Integer.hashCode(this.day);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateParts)) {
            return false;
        }
        DateParts dateParts = (DateParts) other;
        // Two parts are equal only when year, month and day all match exactly; no normalisation is
        // done first.
        if (this.year != dateParts.year || this.monthZeroBased != dateParts.monthZeroBased || this.day != dateParts.day) {
            return false;
        }
        return true;
    }
}
