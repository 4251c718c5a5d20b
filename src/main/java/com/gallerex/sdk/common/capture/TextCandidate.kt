package com.gallerex.sdk.common.capture

/** A hint text first seen at [timeMs], waiting in [TextDebouncer]. */
internal data class TextCandidate(val text: String?, val timeMs: Long)
