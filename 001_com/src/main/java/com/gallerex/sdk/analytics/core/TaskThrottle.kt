/*
 * Keeps per-task timestamps in the same map as EventThrottle.lastSentTimes. A stamp is refreshed
 * only once it is over 30 minutes old, and the time elapsed since a stamp can be read.
 */
package com.gallerex.sdk.analytics.core

object TaskThrottle {

    private val taskTimestamps = EventThrottle.lastSentTimes
    /**
     * 30 × 60 × 1000 = 1,800,000 ms.
     */
    private const val INTERVAL_MILLIS: Long = 30 * 60 * 1000L

    fun touchTask(taskId: String) {
        val now = System.currentTimeMillis()
        synchronized(taskTimestamps) {
            val last = taskTimestamps[taskId]
            if (last == null) {
                taskTimestamps[taskId] = now
            } else if (now - last > INTERVAL_MILLIS) {
                taskTimestamps[taskId] = now
            }
        }
    }

    fun touch(taskId: String) = touchTask(taskId)
    fun trackAnalyticsEvent(taskId: String) = touchTask(taskId)
    fun reset(taskId: String) { taskTimestamps.remove(taskId) }

    /** Time since the task's stamp, 0 when it has none. */
    fun elapsedMillis(taskId: String?): Long =
        taskTimestamps[taskId ?: ""]?.let { System.currentTimeMillis() - it } ?: 0L
}
