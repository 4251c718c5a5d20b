/*
 * Checks that a string is a dd/MM/yyyy date, with day first and Gregorian leap years for February.
 */
package com.gallerex.sdk.domain.usecase.common

object DateValidator {
    fun isValidDate(dateString: String): Boolean {
        val regex = """\d{2}/\d{2}/\d{4}""".toRegex()
        if (!regex.matches(dateString)) return false

        val dateParts = dateString.split("/").map { it.toIntOrNull() ?: return false }
        val day = dateParts[0]
        val month = dateParts[1]
        val year = dateParts[2]

        if (month !in 1..12 || day !in 1..31) return false

        return when (month) {
            4, 6, 9, 11 -> day <= 30
            // 29/02/1900 fails, because 1900 divides by 100 but not by 400. 29/02/2000 passes.
            2 -> day <= if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) 29 else 28
            1, 3, 5, 7, 8, 10, 12 -> true
            else -> false
        }
    }
}
