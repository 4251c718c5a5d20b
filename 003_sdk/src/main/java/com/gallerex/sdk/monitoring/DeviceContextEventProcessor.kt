package com.gallerex.sdk.monitoring

import io.sentry.EventProcessor
import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.android.core.DeviceInfoUtil

/** Fills in device and OS context when an event does not carry them yet. */
internal class DeviceContextEventProcessor(
    private val deviceInfoUtil: DeviceInfoUtil,
) : EventProcessor {

    override fun process(event: SentryEvent, hint: Hint): SentryEvent {
        event.contexts.apply {
            // Only missing contexts are filled, so a device or OS context already set on the event
            // is never overwritten.
            if (device == null) setDevice(deviceInfoUtil.collectDeviceInformation(true, true))
            if (operatingSystem == null) {
                setOperatingSystem(deviceInfoUtil.operatingSystem)
            }
        }
        return event
    }
}
