package com.gallerex.sdk.forms

import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.nfc_plugin.events.NfcEvent
import com.gallerex.sdk.nfc_plugin.events.NfcEventBus
import com.gallerex.sdk.presentation.nfc.CollectEventsLambda
import com.gallerex.sdk.presentation.nfc.NfcEventDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class NfcEventsTest {
    @Test
    fun readerEventsReachAnalyticsAndTheEventApiUntilTheSessionEnds() = runBlocking {
        val tracked = mutableListOf<AnalyticsEvent>()
        val host = mutableListOf<AnalyticsEvent>()
        val api = mutableListOf<String>()
        val dispatcher = NfcEventDispatcher(this, { tracked += it }, { api += it }, { host += it })
        // UNDISPATCHED runs the collector until its first suspension, so it is already collecting
        // before the first emit below.
        dispatcher.job = launch(start = CoroutineStart.UNDISPATCHED) { CollectEventsLambda(dispatcher)() }
        NfcEventBus.events.emit(NfcEvent.AuthStarted(NfcEvent.AuthMethod.PACE))
        NfcEventBus.events.emit(NfcEvent.Progress)
        // Completed ends the session, which ends the collecting job; without it the join below
        // would never return.
        NfcEventBus.events.emit(NfcEvent.Completed)
        dispatcher.job?.join()
        // Progress never reaches the event API. Only the auth start and completion do, as named
        // strings.
        assertEquals(listOf("NFC_AUTH_STARTED_PACE", "NFC_COMPLETED"), api)
        assertEquals(listOf(AnalyticsEvent.NFC_STAGE_AUTH_STARTED, AnalyticsEvent.NFC_STAGE_COMPLETED), tracked)
        // Progress goes only to the host callback and never to the analytics tracker.
        assertEquals(listOf(AnalyticsEvent.NFC_STAGE_PROGRESS), host)
    }
}
