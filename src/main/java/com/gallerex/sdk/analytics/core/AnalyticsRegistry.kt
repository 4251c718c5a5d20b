package com.gallerex.sdk.analytics.core

/** 1.7's nfc-slice name for [EventThrottle]: every call stamps the given task or session id. */
object AnalyticsRegistry {
    val eventsByTaskId get() = EventThrottle.lastSentTimes

    /**
     * Every method here forwards to EventThrottle.throttle, so registering, tracking and finishing
     * a session all just stamp the id.
     */
    fun register(taskId: String) = EventThrottle.throttle(taskId)
    fun registerSession(taskId: String) = register(taskId)
    fun setSessionId(taskId: String) = register(taskId)
    fun track(taskId: String) = register(taskId)
    fun logBreadcrumb(taskId: String) = register(taskId)
    fun startTracking(taskId: String) = register(taskId)
    fun appendSession(session: String) = register(session)
    fun finishSession(taskId: String) = register(taskId)
}
