/*
 * Holds what CollectEventsLambda needs: the scope, three callbacks supplied by the owner, the
 * shared NFC event flow and a mutable slot for the Job running the collection. The companion
 * builds the string key sent to the event API for each event type.
 */
package com.gallerex.sdk.presentation.nfc

import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.nfc_plugin.events.NfcEvent
import com.gallerex.sdk.nfc_plugin.events.NfcEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class NfcEventDispatcher(
    val scope: CoroutineScope,
    val trackEvent: (AnalyticsEvent) -> Unit,
    val trackEventApi: (String) -> Unit,
    val invokeHostEvent: (AnalyticsEvent) -> Unit
) {

    /**
     * Every dispatcher reads the same NfcEventBus.events flow. Its replayCache is what the
     * collector skips on start.
     */
    val events = NfcEventBus.events

    /**
     * Null means no collection Job is stored. Both the collector and the view model cancel it and
     * reset it to null.
     */
    var job: Job? = null

    companion object {

        /**
         * Keys for events that carry a value append that value's name. For example, an AuthStarted
         * whose method name is M yields "NFC_AUTH_STARTED_M". Only Progress yields null.
         */
        fun eventKey(event: NfcEvent): String? = when (event) {

            is NfcEvent.SessionStarted ->
                "NFC_SESSION_STARTED"

            is NfcEvent.ChipDetected ->
                "NFC_CHIP_DETECTED"

            is NfcEvent.AuthStarted ->
                "NFC_AUTH_STARTED_${event.method.name}"

            is NfcEvent.AuthCompleted ->
                "NFC_AUTH_COMPLETED_${event.method.name}"

            is NfcEvent.DataGroupRead ->
                "NFC_DATAGROUP_READ_${event.group.name}"

            is NfcEvent.Progress ->
                null // progress is not sent to the event API

            is NfcEvent.RetryScheduled ->
                "NFC_RETRY_SCHEDULED_${event.cause.name}"

            is NfcEvent.Completed ->
                "NFC_COMPLETED"

            is NfcEvent.Cancelled ->
                "NFC_CANCELLED"

            is NfcEvent.Error ->
                "NFC_ERROR_${event.code.name}"
        }
    }
}
