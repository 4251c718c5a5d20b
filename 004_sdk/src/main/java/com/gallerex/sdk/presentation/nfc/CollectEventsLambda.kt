/*
 * Turns each NFC event from the shared event bus into analytics and event-API calls until the
 * collection is cancelled or ends. Before it collects, it skips the events already held in the
 * replay cache, so only events emitted after the call are reported. Each event is mapped to an
 * AnalyticsEvent, then sent either to the dispatcher's tracking callback or to its host callback,
 * and its string key, if any, goes to the event API. When a completed, cancelled or error event
 * arrives, it cancels the Job stored on the dispatcher and clears that field.
 */
package com.gallerex.sdk.presentation.nfc

import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.nfc_plugin.events.NfcEvent
import kotlinx.coroutines.flow.drop

class CollectEventsLambda(private val dispatcher: NfcEventDispatcher) {
    suspend operator fun invoke() {

        // The cache size is read once, before collecting. Dropping that many values hides stale
        // events: with two events cached, the first two emissions the collector sees are those
        // replayed ones, and the third is the first one it handles.
        val cachedCount = dispatcher.events.replayCache.size

        dispatcher.events
            .drop(cachedCount)
            .collect { event ->

                val analyticsEvent = when (event) {

                    is NfcEvent.SessionStarted ->
                        AnalyticsEvent.NFC_STAGE_SESSION_STARTED

                    is NfcEvent.ChipDetected ->
                        AnalyticsEvent.NFC_STAGE_CHIP_DETECTED

                    is NfcEvent.AuthStarted ->
                        AnalyticsEvent.NFC_STAGE_AUTH_STARTED

                    is NfcEvent.AuthCompleted ->
                        AnalyticsEvent.NFC_STAGE_AUTH_COMPLETED

                    is NfcEvent.DataGroupRead ->
                        AnalyticsEvent.NFC_STAGE_DATAGROUP_READ

                    is NfcEvent.Progress ->
                        AnalyticsEvent.NFC_STAGE_PROGRESS

                    is NfcEvent.RetryScheduled ->
                        AnalyticsEvent.NFC_STAGE_RETRY_SCHEDULED

                    is NfcEvent.Completed ->
                        AnalyticsEvent.NFC_STAGE_COMPLETED

                    is NfcEvent.Cancelled ->
                        AnalyticsEvent.NFC_STAGE_CANCELLED

                    is NfcEvent.Error ->
                        AnalyticsEvent.NFC_STAGE_ERROR
                }

                // Progress events reach only the host callback, and every other stage goes to
                // analytics tracking.
                if (event !is NfcEvent.Progress) {
                    dispatcher.trackEvent(analyticsEvent)
                } else {
                    dispatcher.invokeHostEvent(analyticsEvent)
                }

                // eventKey returns null only for Progress, so progress never reaches
                // trackEventApi.
                NfcEventDispatcher.eventKey(event)?.let { key ->
                    dispatcher.trackEventApi(key)
                }

                // These three are terminal. Clearing the field as well as cancelling it means
                // later cancelCollection or onCleared calls find no Job and do nothing.
                if (event is NfcEvent.Completed ||
                    event is NfcEvent.Cancelled ||
                    event is NfcEvent.Error
                ) {

                    dispatcher.job?.cancel()
                    dispatcher.job = null
                }
            }
    }
}
