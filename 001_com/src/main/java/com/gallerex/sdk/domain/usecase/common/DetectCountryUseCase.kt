/*
 * Reads the mobile network's country ISO code and maps it to a Country entry. It falls back to
 * UNSPECIFIED when the telephony service or the code is missing, or when no entry matches.
 */
package com.gallerex.sdk.domain.usecase.common

import android.content.Context
import android.telephony.TelephonyManager
import com.gallerex.sdk.AppContextHolder
import com.gallerex.sdk.common.data.Country

class DetectCountryUseCase {
    fun detectCountry(): Country {
        val telephonyManager = AppContextHolder.appContext.getSystemService(
            Context.TELEPHONY_SERVICE
        ) as? TelephonyManager
        val countryIso = telephonyManager?.networkCountryIso

        return if (telephonyManager !== null && countryIso != null) {
            // Matching is by exact entry name after uppercasing, so a code "xx" finds only an
            // entry named XX.
            val country = Country.entries.find { it.name == countryIso.uppercase() }
            country ?: Country.UNSPECIFIED
        } else {
            Country.UNSPECIFIED
        }
    }
}
