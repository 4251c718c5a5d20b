package com.gallerex.sdk.domain.model

/** How the country's configuration treats an address field (its `importance`). */
enum class FieldRequirement {
    REQUIRED, OPTIONAL, UNKNOWN;

    companion object {
        /**
         * Exact and case-sensitive: null, "Required" or any other text gives UNKNOWN.
         */
        fun of(importance: String?) = when (importance) {
            "required" -> REQUIRED
            "optional" -> OPTIONAL
            else -> UNKNOWN
        }
    }
}
