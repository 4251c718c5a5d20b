package com.gallerex.sdk.domain.model

/** A complete date of birth taken from the document's autofill data. */
data class DateOfBirth(val day: Int, val month: Int, val year: Int)
