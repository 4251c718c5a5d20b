package com.gallerex.sdk.analytics.core

import java.util.concurrent.ConcurrentHashMap

object TaskThrottle {

    private val taskTimestamps = ConcurrentHashMap<String, Long>()
    /**
     * Thirty minutes: 30 * 60 * 1000 = 1,800,000 ms.
     */
    private const val INTERVAL_MILLIS: Long = 30 * 60 * 1000L

    /**
     * Records a timestamp the first time a task is seen, and again only once more than the
     * interval has passed since the stored one.
     */
    fun touchTask(taskId: String) {
        val now = System.currentTimeMillis()
        // Read and write happen under one lock so two callers cannot both pass the interval check.
        synchronized(taskTimestamps) {
            val last = taskTimestamps[taskId]
            if (last == null) {
                taskTimestamps[taskId] = now
            } else if (now - last > INTERVAL_MILLIS) {
                taskTimestamps[taskId] = now
            }
        }
    }
}
