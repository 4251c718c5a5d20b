/*
 * Lets a stage receive the global country set from BaseSdkFlow.getStages.
 */
package com.gallerex.sdk.common.data

internal interface ContainsCountriesList {
    fun setDefaultCountryListIfCustomNotSpecified(countries: Set<Country>)
}
