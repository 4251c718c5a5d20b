/*
 * Sets up the country picker for address capture. It restores the address navigation data, detects
 * a starting country and publishes the selectable list with a default choice as the initial state.
 * Choosing a country rebuilds the address form route with that country written into a copy of the
 * navigation data.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.AddressCapture
import com.gallerex.sdk.navigation.AddressCaptureNavigationData
import kotlinx.serialization.json.Json
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.country.CountrySelectorData

/**
 * ViewModel for the CountrySelect task
 */
internal class CountrySelectViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {
    /**
     * Read once at construction; both the country filter and saveCountry's route use this same
     * value.
     */
    private val navArgs =
        SavedStateUtils.restoreState(savedStateHandle, AddressCaptureNavigationData.serializer())
    private val initialCountry = UseCaseProvider.documentUseCaseGroup.value.detectCountryUseCase.detectCountry()

    init {
        // Takes the detected country only if it is selectable, otherwise the first selectable one;
        // e.g. detected FR with allowed [US, CA] gives US.
        val desiredCountry = getAvailableCountries().firstOrNull { it == initialCountry }
            ?: getAvailableCountries().first()
        updateState(
            false, CountrySelectorData(getAvailableCountries(), desiredCountry, null)
        )
        trackScreen(AnalyticsStage.ADDRESS_CAPTURE_SELECT_COUNTRY)
        // The current task id is passed as text, so a null id becomes the string "null".
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }

    /** Reopens the address form for [country] in place of the form and this selector, as the form reads its country from its navigation data. */
    fun saveCountry(country: Country) = navController().navigate(
        AddressCapture.INSTANCE.route.replace("{nav_data}", Uri.encode(Json.encodeToString(AddressCaptureNavigationData.serializer(), navArgs.copy(country = country))))
    ) { popUpTo(AddressCapture.INSTANCE.route) { inclusive = true } }

    private fun getAvailableCountries(): List<Country> {
        val allArray = Country.values()
        var returnList: List<Country> = emptyList()
        allArray.forEach {
            // A null or empty filter adds nothing here, so the fallback below returns every
            // Country.
            if (navArgs.addressCapture.allowedCountries.isNullOrEmpty()) {

            } else if (navArgs.addressCapture.allowedCountries.contains(it)) {
                returnList = returnList.plus(it)
            }
        }
        // A filter that matches no Country value also leaves the list empty, so it falls back to
        // all countries too.
        return if (returnList.isEmpty())
            Country.values().toList()
        else
            returnList
    }
}
