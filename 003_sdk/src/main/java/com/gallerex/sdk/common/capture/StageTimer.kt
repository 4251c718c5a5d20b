package com.gallerex.sdk.common.capture

/**
 * Records the first timestamp per stage in insertion order, so deltas follow marking order.
 */
internal class StageTimer {
    private val stamps: MutableMap<CaptureEventType, Long> = LinkedHashMap()

    /**
     * Marks a capture stage with a timestamp. No-op if already marked.
     *
     * @param stage The capture stage to mark
     * @param timeMs The timestamp in milliseconds
     */
    fun markStage(stage: CaptureEventType, timeMs: Long) {
        // Keeps the earliest mark; later marks for the same stage are ignored.
        if (!stamps.containsKey(stage)) stamps[stage] = timeMs
    }

    fun dump() {
        // With fewer than two stages there is no interval to report.
        if (stamps.size < 2) return
        val entries = stamps.entries.toList()
        val deltas = entries.zipWithNext { (a, ta), (b, tb) ->
            "${a.label()}->${b.label()} ${tb - ta}ms"
        }
        // Example: stamps 100, 250, 400 give deltas 150ms and 150ms, total 300ms.
        val total = entries.last().value - entries.first().value
        // The summary is built but not passed on.
        deltas.joinToString(" | ", postfix = " | total ${total}ms")
    }
}
