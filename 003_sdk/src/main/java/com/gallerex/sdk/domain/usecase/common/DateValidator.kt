/*
 * Checks that a string is a real calendar date written as two-digit day, two-digit month and
 * four-digit year separated by slashes. February uses Gregorian leap-year rules.
 */
package com.gallerex.sdk.domain.usecase.common

object DateValidator {

    fun isValidDate(dateString: String): Boolean {
        // matches requires the whole string to fit, so single-digit parts or extra text fail.
        if (!dateString.matches(Regex("\\d{2}/\\d{2}/\\d{4}"))) {
            return false
        }

        val parts = dateString.split("/")
        val day = parts[0].toIntOrNull() ?: return false
        val month = parts[1].toIntOrNull() ?: return false
        val year = parts[2].toIntOrNull() ?: return false

        if (month !in 1..12 || day !in 1..31) {
            return false
        }

        val maxDayOfMonth = when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            // 2000 is a leap year because it divides by 400, but 1900 is not, so 29/02/1900
            // returns false.
            2 -> if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) 29 else 28
            else -> return false
        }

        return day <= maxDayOfMonth
    }
}
