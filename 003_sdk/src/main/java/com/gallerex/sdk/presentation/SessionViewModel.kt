/*
 * Holds the session's Compose loading state and design tokens, and sets device capability flags.
 * The theme starts from saved state or a default, and ThemeTokensUpdater updates it as theme
 * events arrive within viewModelScope. The public views wrap the same backing objects.
 * configureDeviceFlags is a static helper that derives NFC and low-end flags from ActivityManager
 * data, and clearing the model records an SDK closed event.
 */
package com.gallerex.sdk.presentation

import android.app.ActivityManager
import android.content.Context
import android.nfc.NfcAdapter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.theme.DefaultThemeFactory
import com.gallerex.sdk.presentation.theme.ResolvedDesignTokens
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SessionViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    val loadStateView: MutableState<LoadingState>
    val themeState: StateFlow<ResolvedDesignTokens>
    private val loadState = mutableStateOf<LoadingState>(LoadingState.Instance)
    /**
     * The saved "CC_SESSION_THEME" entry wins, and the default theme is built only when that entry
     * is absent.
     */
    private val themeFlow = MutableStateFlow<ResolvedDesignTokens>(savedStateHandle.get<ResolvedDesignTokens>("CC_SESSION_THEME") ?: DefaultThemeFactory.createDefaultTheme().themeFromTokens)


    init {
        loadStateView = loadState

        themeState = themeFlow.asStateFlow()

        DependencyContainer.themeEvents.value.events
            .onEach(ThemeTokensUpdater(this))
            .launchIn(viewModelScope)
    }

    companion object {

        @JvmField
        var instanceCount = 0

        @JvmStatic
        fun configureDeviceFlags(context: Context) {

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val nfcAdapter = NfcAdapter.getDefaultAdapter(context)
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val groupedUseCase = DependencyContainer.groupedUseCases.value
        // A device counts as having NFC when a default adapter exists. For the low-end check, a 4
        // GiB device that is not low-RAM and has memory class 256 is not low-end, but with memory
        // class 192 it is.
        groupedUseCase.deviceHaveNfcSetter((nfcAdapter != null))

        // Low-end unless the device has more than 3 GiB of RAM and a memory class above 192 MB
        groupedUseCase.lowEndDeviceSetter(
            (activityManager.isLowRamDevice || memoryInfo.totalMem <= 3 * 1024 * 1024 * 1024L || activityManager.memoryClass <= 192)
        )

        // All three conditions must hold, so a low-RAM device with 8 cores is not restricted.
        groupedUseCase.nfcRestrictedDeviceSetter(
            (activityManager.isLowRamDevice && Runtime.getRuntime().availableProcessors() <= 4 && activityManager.memoryClass <= 256)
        )
    }
    }

    /**
     * The close event is tracked before super clears the view model.
     */
    override fun onCleared() {
        trackEvent(AnalyticsEvent.SDK_CLOSED)
        super.onCleared()
    }
}
