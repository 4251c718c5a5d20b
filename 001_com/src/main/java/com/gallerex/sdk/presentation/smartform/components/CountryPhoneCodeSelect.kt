/*
 * Click handler that sends the held country's phone code to onSelect, and only afterwards calls
 * onDismiss.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.common.data.CountryWithCountryCode

class CountryPhoneCodeSelect(
    val onSelect: (String) -> Unit,
    val country: CountryWithCountryCode,
    val onDismiss: ValidateAndHideSheetAction
) : () -> Unit {

    override fun invoke() {
        onSelect(country.phoneCode)
        onDismiss()
    }
}
