/*
 * Turns the mobile network's country code into a Country constant. It falls back to
 * Country.UNSPECIFIED when there is no telephony service, no code, or no matching constant.
 */
package com.gallerex.sdk.domain.usecase.common

import android.content.Context
import android.telephony.TelephonyManager
import com.gallerex.sdk.AppContextProvider
import com.gallerex.sdk.common.data.Country

internal class CountryDetector {
    fun detectCountry(): Country {
        val telephonyManager =
            AppContextProvider.context().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val networkCountryIso =
            telephonyManager?.networkCountryIso?.uppercase()
        val country = try {
            networkCountryIso?.let { Country.valueOf(it) }
        } catch (_: IllegalArgumentException) {
            null
        }
        if (country != null) {
            return country
        }
        return Country.UNSPECIFIED
    }
}
