package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.data.remote.model.response.DateDto
import java.util.Locale

/**
 * Shared utility functions for formatting government-ID extracted field
 * values.
 */
internal object GovIdValueFormatter {

    fun trimToNull(s: String?): String? = s?.trim()?.takeIf { it.isNotEmpty() }

    fun joinNonBlank(parts: List<String?>?): String? {
        if (parts == null) return null
        // Null and blank parts are dropped, so [" A ", null, ""] gives "A".
        val trimmed = parts.mapNotNull { trimToNull(it) }
        if (trimmed.isEmpty()) return null
        return trimmed.joinToString(" ")
    }

    /**
     * Format a [DateDto] (day/month/year, nullable) as `YYYY-MM-DD`.
     * Returns null when any component is missing.
     */
    fun formatDate(dto: DateDto?): String? {
        val d = dto ?: return null
        val day = d.day ?: return null
        val month = d.month ?: return null
        val year = d.year ?: return null
        // Locale.ROOT keeps ASCII digits and zero padding, so day 5, month 3, year 2021 gives
        // "2021-03-05".
        return "%04d-%02d-%02d".format(Locale.ROOT, year, month, day)
    }
}
