/*
 * Drives the NFC stage screen: it decodes its navigation data, wires an NfcEventDispatcher to its
 * own tracking and host-callback methods, and starts the NFC session. Unless stage navigation is
 * locked, a session start first runs document analysis with device and client info, then registers
 * the route's task id in the capture repository, then opens the next screen. The stored collection
 * Job is cancelled both when the caller asks for it and when the view model is cleared, so no
 * collector outlives the screen.
 */
package com.gallerex.sdk.presentation.nfc.viewmodels

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.local.repository.CaptureRepository
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.domain.usecase.groupedusecases.DocumentUseCases
import com.gallerex.sdk.domain.usecase.groupedusecases.GroupedUseCases
import com.gallerex.sdk.navigation.NavDataDecoder
import com.gallerex.sdk.navigation.NfcDocumentStepGuidanceRoute
import com.gallerex.sdk.navigation.NfcStageNavigationData
import com.gallerex.sdk.navigation.StageNavigator2
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.nfc.NfcEventDispatcher
import kotlinx.coroutines.launch

class NfcViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {

    /**
     * Supplies the task id used by registerInSession and the argument passed to guidance
     * navigation.
     */
    private val _route: NfcStageNavigationData =
        NavDataDecoder.decodeArg<NfcStageNavigationData>(savedStateHandle, NfcStageNavigationData.serializer())

    /**
     * The scope is viewModelScope, so work launched through the dispatcher's scope is cancelled
     * when this view model is cleared.
     */
    val eventDispatcher = NfcEventDispatcher(
        viewModelScope,
       ::trackEvent,
        ::trackEventApiByName,
        ::invokeHostEventCallback
    )

    /**
     * Forwards to trackAnalyticsEvent, and is handed to the dispatcher as its trackEvent callback.
     */
    internal fun trackEvent(event: AnalyticsEvent) {
        trackAnalyticsEvent(event)
    }

    internal fun trackEventApiByName(name: String) {
        trackEventApi(name)
    }

    internal fun invokeHostEventCallback(event: AnalyticsEvent) {
        invokeHostEvent(event)
    }

    /**
     * Cancels and forgets the collection Job. Calling it when none is stored has no effect.
     */
    fun cancelCollection() {
        eventDispatcher.job?.cancel()
        eventDispatcher.job = null
    }

    /**
     * The Job is cancelled before super.onCleared runs.
     */
    override fun onCleared() {
        eventDispatcher.job?.cancel()
        eventDispatcher.job = null
        super.onCleared()
    }

    /**
     * When navigation is locked, document analysis is skipped and registration and navigation run
     * at once. Otherwise they run in a coroutine after analysis.
     */
    fun startSession(taskId: String?, activity: Activity) {
        if (StageNavigator2.navigationLocked) {
            registerInSession()
            openNfcFlow(activity)
            return
        }

        viewModelScope.launch {
            setLoading(true)
            val documentUseCases: DocumentUseCases = AppDependencies.documentUseCases.value
            // A null taskId is sent to analysis as an empty string.
            val registerTaskId = taskId ?: ""
            val groupedUseCases: GroupedUseCases = AppDependencies.groupedUseCases.value

           // Registration and navigation follow this call in the same coroutine, so they run only
           // once it returns.
           documentUseCases.analyzeDocumentUseCase.execute(registerTaskId,RequestMetadata(
               deviceInfo = groupedUseCases.deviceInfo.get(),
               clientInfo = groupedUseCases.clientInfo.get(),
           ))
            registerInSession()
            openNfcFlow(activity)
        }
    }

    /**
     * Same flow as startSession, but it never sets the loading state and always passes an empty
     * task id.
     */
    fun startDefaultSession(activity: Activity) {
        if (StageNavigator2.navigationLocked) {
            registerInSession()
            openNfcFlow(activity)
            return
        }

        viewModelScope.launch {
            val documentUseCases: DocumentUseCases = AppDependencies.documentUseCases.value
            val registerTaskId = ""
            val groupedUseCases: GroupedUseCases = AppDependencies.groupedUseCases.value

           documentUseCases.analyzeDocumentUseCase.execute(registerTaskId,RequestMetadata(
               deviceInfo = groupedUseCases.deviceInfo.get(),
               clientInfo = groupedUseCases.clientInfo.get(),
           ))
            registerInSession()
            openNfcFlow(activity)
        }
    }

    /**
     * Shows NFC guidance if a flow is active or a stage follows NFC. If neither holds, it calls
     * proceedToStage instead.
     */
    fun openNfcFlow(activity: Activity) {
        val stages = StageNavigator2.stages
        val activeFlowId = StageNavigator2.activeFlowId

        if (activeFlowId != null) {
                NfcDocumentStepGuidanceRoute.navigateToNfcDocumentStepGuidance(
                    navController,
                    _route
                )
        } else {
            // Only reached when there is no active flow id.
            val nextStage = StageNavigator2.findNextStage(stages, Stage.CustomStage.NFC(), null)
            if (nextStage != null) {
                NfcDocumentStepGuidanceRoute.navigateToNfcDocumentStepGuidance(
                    navController,
                    _route
                )
            } else {
                proceedToStage(activity)
            }
        }
    }

    /**
     * Adds the route's task id to the capture repository's taskIds. A null id adds nothing.
     */
    fun registerInSession() {
        val taskId = _route.destination.taskId
        if (taskId != null) {
            (RepositoryModule.captureRepository.value as CaptureRepository).taskIds.add(taskId)
        }
    }

}
