package com.gallerex.sdk.analytics

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.domain.model.SdkSettingModel
import com.gallerex.sdk.nfc_plugin.events.NfcEvent
import com.gallerex.sdk.nfc_plugin.events.NfcEventBus
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.nfc.CollectEventsLambda
import com.gallerex.sdk.presentation.nfc.NfcEventDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HostEventsTest {
    /** Wires a view model's event members as NfcViewModel does and lets the reader raise three events. */
    private fun hostEvents(enabled: Boolean): List<Any?> = runBlocking {
        val host = mutableListOf<Any?>()
        // The host callback appends to the list. The enabled flag alone decides whether it is
        // called.
        BaseViewModel.sdkSettings = { SdkSettingModel(isEventHandlerEnabled = enabled, customEventCallback = { host += it }) }
        // A bare BaseViewModel is enough, because only its event members are used.
        val viewModel = object : BaseViewModel(SavedStateHandle()) {}
        val dispatcher = NfcEventDispatcher(this, viewModel::trackAnalyticsEvent, {}, viewModel::invokeHostEvent)
        // UNDISPATCHED starts collecting before the emits below, so none of the three events is
        // missed.
        dispatcher.job = launch(start = CoroutineStart.UNDISPATCHED) { CollectEventsLambda(dispatcher)() }
        NfcEventBus.events.emit(NfcEvent.AuthStarted(NfcEvent.AuthMethod.PACE))
        NfcEventBus.events.emit(NfcEvent.Progress)
        NfcEventBus.events.emit(NfcEvent.Completed)
        // hostEvents returns only after the collector finishes.
        dispatcher.job?.join()
        host
    }

    @Test
    fun viewModelEventsReachTheHostCallbackOnlyWhenTheHandlerIsEnabled() {
        assertEquals(
            listOf(AnalyticsEvent.NFC_STAGE_AUTH_STARTED, AnalyticsEvent.NFC_STAGE_PROGRESS, AnalyticsEvent.NFC_STAGE_COMPLETED),
            hostEvents(enabled = true),
        )
        // With the handler off, the host receives nothing, even though analytics tracking is still
        // wired.
        assertEquals(emptyList<Any?>(), hostEvents(enabled = false))
    }
}
