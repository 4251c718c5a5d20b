/*
 * Keeps the last recorded time for each task id in one process-wide map. record and
 * sendEventThrottle are aliases of throttle. throttle updates a task's time only when it has none
 * yet or the stored time is more than 30 minutes old.
 */
package com.gallerex.sdk.analytics.core

import java.util.concurrent.ConcurrentHashMap

object EventThrottle {
    val lastSentTimes = ConcurrentHashMap<String, Long>(mapOf())

    fun throttle(taskId: String) {
        if(AnalyticsSwitch.enabled)
            return
        val now = System.currentTimeMillis()
        // Locking the map keeps one call's read and write from interleaving with another call's.
        synchronized(lastSentTimes) {
            val last = lastSentTimes[taskId]
            if (last == null) {
                // First time: add task and timestamp
                lastSentTimes[taskId] = now
            } else if (now - last > (30 * 60 * 1000L)) {
                // Older than 30min: update timestamp
                lastSentTimes[taskId] = now
            }
        }
    }

    fun record(taskId: String) = throttle(taskId)
    fun sendEventThrottle(taskId: String) = throttle(taskId)
}
